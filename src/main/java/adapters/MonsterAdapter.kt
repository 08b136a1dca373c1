/*
 * Lists the monsters from SettingsHelper.getMonsters() and, once there are at least two, inserts
 * one native ad row at position 2. getItemViewType marks position 2 as type 0 (ad) and all other
 * positions as type 1 (monster). onCreateViewHolder and onBindViewHolder branch on the same codes.
 * Monster positions after the ad are shifted back by one to index the list. A tap on a monster row
 * goes to a TimerOptionClickListener given this adapter and that monster.
 */
package adapters

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import melmemex.TimerOptionClickListener
import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.RecyclerView
import app.ads.AdManager
import app.model.Monster
import app.settings.SettingsHelper
import com.monstervoice.prank.sound.scary.horror.R
import com.monstervoice.prank.sound.scary.horror.databinding.ItemMonsterBinding
import com.monstervoice.prank.sound.scary.horror.databinding.ItemNativeAdsHolderBinding
import ads.AdController
import utils.ViewUtils

class MonsterAdapter(
    val context: Context,
    val listener: OnMonsterClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    interface OnMonsterClickListener {
        fun onMonsterSelected(monster: Monster)
    }

    /**
     * Example: 5 monsters give 6 items, with monsters at positions 0–1 and 3–5 and the ad at 2.
     * With 1 monster there is a single item, so position 2 never exists and no ad row appears.
     */
    override fun getItemCount(): Int {
        // One extra slot for the native ad once there are at least 2 monsters
        return if (SettingsHelper.getMonsters().size < 2)
            SettingsHelper.getMonsters().size
        else SettingsHelper.getMonsters().size + 1
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            1 -> {
                // Positions below 2 map straight to the list, and later ones skip the ad slot. For
                // example, position 3 reads monster index 2.
                val monster = if(position < 2)
                    SettingsHelper.getMonsters()[position] else SettingsHelper.getMonsters()[position-1]
                val monsterHolder = holder as MonsterViewHolder
                val binding = monsterHolder.binding
                // The tap-to-play hint shows only on the first row, and only while KEY_GUIDE_HOME
                // in the package-named preferences is true or unset. Every other case hides it, so
                // reused holders don't carry it over.
                if (position == 0) {
                    val sharedPreferences = context.getSharedPreferences(context.packageName, Context.MODE_PRIVATE)
                    if (sharedPreferences.getBoolean("KEY_GUIDE_HOME", true)) {
                        binding.lavTapToPlay.visibility = View.VISIBLE
                    } else {
                        ViewUtils.hide(binding.lavTapToPlay)
                    }
                } else {
                    ViewUtils.hide(binding.lavTapToPlay)
                }

                // Premium monsters show the premium label and the shared premium background
                // instead of their own image. Each branch sets the visibility of both views
                // because holders are reused.
                if (monster.isPremium) {
                    ViewUtils.hide(binding.ivMonster)
                    binding.tvPremium.visibility = View.VISIBLE
                    val background = AppCompatResources.getDrawable(context, R.drawable.bg_monster_premium)
                    binding.layoutMonster.background = background
                } else {
                    binding.ivMonster.visibility = View.VISIBLE
                    ViewUtils.hide(binding.tvPremium)
                    binding.ivMonster.setImageResource(monster.image)
                    val background = AppCompatResources.getDrawable(context, monster.background)
                    binding.layoutMonster.background = background
                }
                binding.tvMonsterName.text = monster.name
                // Handle item click
                binding.layoutMonster.setOnClickListener(TimerOptionClickListener(2, this, monster))
            }
            else -> {
                val nativeAdsHolder = holder as NativeAdViewHolder
                val binding = nativeAdsHolder.nativeBinding
                val canShowAds = AdController.canShowAds(context)
                // The context is cast to Activity here, so the adapter must be built with an
                // Activity context whenever ads can be shown. When they can't, only the ad frame
                // is hidden and the row keeps its slot.
                if (canShowAds) {
                    // Native ads
                    AdManager.showNativeAd(
                        context as Activity, R.layout.ad_template_medium_adapter, binding.frNative,
                        AdManager.nativeHolderExit
                    )
                } else {
                    ViewUtils.hide(binding.frNative)
                }
            }
        }
    }

    /**
     * Position 2 always maps to the ad type. This stays consistent because getItemCount adds the
     * extra slot whenever position 2 exists.
     */
    override fun getItemViewType(position: Int): Int {
       return when(position){
            2 -> 0
            else -> 1
        }
    }

    class MonsterViewHolder(val binding: ItemMonsterBinding) :
        RecyclerView.ViewHolder(binding.root)

    class NativeAdViewHolder(val nativeBinding: ItemNativeAdsHolderBinding) :
        RecyclerView.ViewHolder(nativeBinding.root)

    /**
     * The view is inflated with attachToParent false because RecyclerView attaches item views
     * itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            1 -> MonsterViewHolder(
                ItemMonsterBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
            else -> {
                val binding = ItemNativeAdsHolderBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent, false
                )
                NativeAdViewHolder(binding)
            }
        }
    }
}
