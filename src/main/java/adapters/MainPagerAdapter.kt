/*
 * Supplies the three pages of a ViewPager2. Position 0 builds a MonsterFragment, 1 a
 * ToppingFragment and any other position a RecordingFragment. Each page gets its own index in its
 * arguments under positionKey.
 */
package adapters

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

class MainPagerAdapter(fragmentActivity: FragmentActivity) : FragmentStateAdapter(fragmentActivity) {

    /**
     * Fixed at three pages. Every position past 1 falls to the else branch of createFragment, so
     * the count and the branches must change together.
     */
    override fun getItemCount(): Int  = 3

    /**
     * This is initialized in the constructor, so it is set before FragmentStateAdapter can call
     * createFragment.
     */
    val positionKey = "position"

    override fun createFragment(position: Int): Fragment {
        return when (position) {
            0 -> {
                val fragment = MonsterFragment()
                val bundle = Bundle()
                bundle.putInt(positionKey, 0)
                fragment.arguments = bundle
                fragment
            }
            1 -> {
                val fragment = ToppingFragment()
                val bundle = Bundle()
                bundle.putInt(positionKey, 1)
                fragment.arguments = bundle
                fragment
            }
            else -> {
                val fragment = RecordingFragment()
                val bundle = Bundle()
                bundle.putInt(positionKey, 2)
                fragment.arguments = bundle
                fragment
            }
        }
    }
}
