/*
 * Renders LanroMexSnippetType2ItemData rows as selectable plan items. createViewHolder inflates
 * the row layout and gives it the optional interaction. bindView stores the item and the
 * interaction's current selected id on the holder, sets the subtitle and price, and then applies
 * selection styling. rebindView handles selection payloads by restyling only rows whose selected
 * state flips, which depends on the selectedId each holder kept from its last bind or restyle.
 */
package app.snippet.lanromex.type2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.rv.holders.BaseScaleRenderer
import app.snippet.lanromex.type2.LanroMexSnippetType2ViewHolder.LanroMexSnippetType2ViewHolderInteraction
import com.zomato.ui.lib.R
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.organisms.snippets.lanromex.type2.LanroMexSnippetType2ItemData
import com.zomato.ui.lib.utils.setZTextData

class LanroMexSnippetType2Renderer(
    private val interaction: LanroMexSnippetType2ViewHolderInteraction? = null
) : BaseScaleRenderer<LanroMexSnippetType2ItemData, RecyclerView.ViewHolder>(LanroMexSnippetType2ItemData::class.java) {
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return LanroMexSnippetType2ViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.layout_plan_widget_item, parent, false)
                        .also {
                            // Replaces the inflated params so the row fills the list width and
                            // takes the height of its content.
                            it.layoutParams = ViewGroup.LayoutParams(
                                    ViewGroup.LayoutParams.MATCH_PARENT,
                                    ViewGroup.LayoutParams.WRAP_CONTENT,
                            )
                        },
                interaction
        )
    }

    override fun bindView(item: LanroMexSnippetType2ItemData, holder: RecyclerView.ViewHolder?) {
        super.bindView(item, holder)
        (holder as? LanroMexSnippetType2ViewHolder)?.also {
            // Kept on the holder so that clicks and later payload rebinds compare against this
            // item's id.
            it.itemData = item
            it.selectedId = it.interaction?.getSelectedId()
            // Subtitle and price are set on every bind, while the title is left to
            // updateSelection.
            it.subtitleText.setZTextData(ZTextData.create(
                    13,
                    item.subtitle1,
                    colorId = android.R.attr.textColorSecondary,
            ))
            it.priceText.setZTextData(ZTextData.create(
                    27,
                    item.subtitle2,
                    colorId = android.R.attr.textColorPrimary,
            ))
            // A row counts as selected when its id equals the selected id, so a null id and a null
            // selection also match.
            val isSelected = it.itemData?.id == it.selectedId
            it.updateSelection(isSelected)
        }
    }

    override fun rebindView(
            item: LanroMexSnippetType2ItemData,
            holder: RecyclerView.ViewHolder?,
            payloads: MutableList<Any>
    ) {
        super.rebindView(item, holder, payloads)
        payloads.forEach {
            if (it is LanroMexSnippetType2ItemSelectedPayload && holder != null && holder is LanroMexSnippetType2ViewHolder) {
                // Only redraw when this item's selected state actually changes
                val previousSelection = holder.itemData?.id == holder.selectedId
                val currentSelection = it.id == holder.itemData?.id
                // Example: row A is selected and the payload carries B, so A goes from true to
                // false and restyles, and B goes from false to true. An unrelated row C is false
                // both times and is skipped.
                if (previousSelection != currentSelection) {
                    holder.selectedId = it.id
                    holder.updateSelection(currentSelection)
                }
            }
        }
    }
}
