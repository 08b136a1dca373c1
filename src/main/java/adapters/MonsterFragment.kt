/*
 * Shows the monsters in a vertical RecyclerView filled by MonsterAdapter, with this fragment as
 * the adapter's click listener. A tap puts the monster in SettingsHelper.currentMonster and then
 * starts MonsterDetailActivity, which reads it from there rather than from the intent.
 */
package adapters

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.model.Monster
import app.settings.SettingsHelper
import com.monstervoice.prank.sound.scary.horror.R
import com.monstervoice.prank.sound.scary.horror.activities.MonsterDetailActivity

/** The monster list; a tapped monster opens in the detail player. */
class MonsterFragment : Fragment(), MonsterAdapter.OnMonsterClickListener {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The root of fragment_monster must itself be a RecyclerView, or this cast throws.
        val list = inflater.inflate(R.layout.fragment_monster, container, false) as RecyclerView
        list.layoutManager = LinearLayoutManager(requireContext())
        list.adapter = MonsterAdapter(requireActivity(), this)
        return list
    }

    override fun onMonsterSelected(monster: Monster) {
        // Set before startActivity, because the detail screen finishes at once when currentMonster
        // is null.
        SettingsHelper.currentMonster = monster
        startActivity(Intent(requireContext(), MonsterDetailActivity::class.java))
    }
}
