/*
 * Sets up the intro screen: a ViewPager2 with three IntroFragment pages, each given its page index
 * in its arguments under that fragment's positionKey. What the next button does is handled by
 * ActivityClickListener, built with this activity and the code 0.
 */
package com.monstervoice.prank.sound.scary.horror.activities

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.intro.IntroFragment
import com.monstervoice.prank.sound.scary.horror.databinding.ActivityIntroBinding
import melmemex.ActivityClickListener
import melmemex.AdActivityHolder

/** Three intro pages; the next button pages on, and the last page opens main. */
class IntroActivity : AdActivityHolder() {
    /**
     * Assigned in onCreate before the click listener is attached, so it is set by the time a tap
     * can happen.
     */
    lateinit var binding: ActivityIntroBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityIntroBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.viewPager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount() = 3

            override fun createFragment(position: Int): Fragment {
                val fragment = IntroFragment()
                // The key comes from the same fragment instance's positionKey, so the fragment
                // reads the index back under the key it was stored with.
                fragment.arguments = Bundle().apply { putInt(fragment.positionKey, position) }
                return fragment
            }
        }
        binding.btnNext.setOnClickListener(ActivityClickListener(this, 0))
    }
}
