package adapters

import android.view.View

/** Moves the language list's highlight to the tapped row. */
class LanguageClickListener(private val adapter: LanguageAdapter, private val position: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        adapter.selectedPosition = position
        adapter.notifyDataSetChanged()
    }
}
