/*
 * Builds a centered TextView in code, showing the topping string, with no layout file; the
 * inflater and container are not used.
 */
package adapters

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.monstervoice.prank.sound.scary.horror.R

/** The second page of main: its title alone. */
class ToppingFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        TextView(requireContext()).apply {
            gravity = Gravity.CENTER
            setText(R.string.topping)
        }
}
