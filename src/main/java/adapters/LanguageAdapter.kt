/*
 * Shows the languages from SettingsHelper.getLanguages() as rows with an icon and a localized
 * name, giving the row at selectedPosition the selected background and every other row the
 * unselected one. Each row's click goes to a LanguageClickListener built with this adapter and
 * that row's position.
 */
package adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.settings.SettingsHelper
import com.monstervoice.prank.sound.scary.horror.R
import com.monstervoice.prank.sound.scary.horror.databinding.ItemLanguageBinding

class LanguageAdapter(val context: Context) : RecyclerView.Adapter<LanguageAdapter.LanguageViewHolder>() {

    /**
     * Starts at 0, so the first row shows as selected. It is read only while binding, so a change
     * appears once the affected rows are rebound.
     */
    var selectedPosition: Int = 0

    override fun getItemCount(): Int = SettingsHelper.getLanguages().size

    override fun onBindViewHolder(
        holder: LanguageViewHolder,
        position: Int
    ) {
        // Get language
        val language = SettingsHelper.getLanguages()[position]
        // Set up ui
        if (selectedPosition == position) {
            // Both branches set a background so a recycled view never keeps the selected look from
            // the row it showed before.
            holder.binding.layoutLanguage.setBackgroundResource(R.drawable.bg_language_selected)
        } else {
            holder.binding.layoutLanguage.setBackgroundResource(R.drawable.bg_language_unselected)
        }
        holder.binding.languageIcon.setImageResource(language.image)
        val languageName = context.getString(language.nameRes)
        holder.binding.languageName.text = languageName
        holder.binding.languageName.setHorizontallyScrolling(true)
        // This is set on every bind because a TextView runs marquee scrolling only while it is
        // selected.
        holder.binding.languageName.isSelected = true
        // Handle item click
        holder.itemView.setOnClickListener(LanguageClickListener(this, position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LanguageViewHolder {
        val binding = ItemLanguageBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return LanguageViewHolder(binding)
    }

    class LanguageViewHolder(val binding: ItemLanguageBinding) :
        RecyclerView.ViewHolder(binding.root)
}
