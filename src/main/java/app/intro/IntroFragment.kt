/*
 * Shows one page of the intro: it picks the image and title from the "position" argument once the
 * view exists. onCreateView must run first because it assigns the lateinit binding that
 * onViewCreated writes to. Positions 0, 1 and 2 each choose their own drawable and string. Any
 * other value leaves the layout as inflated.
 */
package app.intro

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.monstervoice.prank.sound.scary.horror.R
import com.monstervoice.prank.sound.scary.horror.databinding.IntroBinding

class IntroFragment : Fragment() {

    /**
     * Bundle key for the page index. getInt returns 0 when the key is absent, so a fragment
     * created without it shows the first page.
     */
    val positionKey = "position"
    lateinit var binding: IntroBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            it.getString(ARG_PARAM1)
            it.getString(ARG_PARAM2)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // Inflates with the fragment's own layoutInflater and no parent, so container and the
        // passed inflater go unused. The root is attached by the fragment host after return.
        binding = IntroBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without arguments nothing is set and the page keeps the layout's defaults.
        arguments?.let {
            val position = it.getInt(positionKey)
            // There is no else branch, so a position above 2 or below 0 silently shows the
            // inflated defaults.
            when (position) {
                0 -> {
                    binding.image.setImageDrawable(
                        ContextCompat.getDrawable(requireContext(), R.drawable.img_intro_1)
                    )
                    binding.title.text = getString(R.string.title_intro_1)
                }

                1 -> {
                    binding.image.setImageDrawable(
                        ContextCompat.getDrawable(requireContext(), R.drawable.img_intro_2)
                    )
                    binding.title.text = getString(R.string.title_intro_2)
                }

                2 -> {
                    binding.image.setImageDrawable(
                        ContextCompat.getDrawable(requireContext(), R.drawable.img_intro_3)
                    )
                    binding.title.text = getString(R.string.title_intro_3)
                }
            }
        }
    }

    companion object {
        private const val ARG_PARAM1 = "param1"
        private const val ARG_PARAM2 = "param2"

    }
}
