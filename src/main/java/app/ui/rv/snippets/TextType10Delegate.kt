/*
 * Renders TextSnippetType10Data rows: createViewHolder inflates item_text_type10_snippet, sizes it
 * from a dimen resource and itemsPerScreen, and wraps it in a TextSnippetType10ViewHolder with the
 * optional click listener. bindView runs the base binding first and then hands the item to the
 * holder's bind.
 */
package app.ui.rv.snippets

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.rv.holders.BaseScaleRenderer
import app.snippet.textsnippet.type10.TextSnippetType10ViewHolder
import app.snippet.textsnippet.type10.TextSnippetType10ViewHolder.TextSnippetType10ClickListener
import com.zomato.ui.lib.R
import com.zomato.ui.lib.organisms.snippets.textsnippet.type6.TextSnippetType10Data
import com.zomato.ui.lib.utils.applyParamsForNumberOfItemsFromResources

class TextType10Delegate(
    val interaction: TextSnippetType10ClickListener? = null,
    val itemsPerScreen: Int = 1
) : BaseScaleRenderer<TextSnippetType10Data, TextSnippetType10ViewHolder>(
    TextSnippetType10Data::class.java
) {
    override fun bindView(currentItem: TextSnippetType10Data, holder: TextSnippetType10ViewHolder?) {
        // The base binding runs before holder.bind, so the holder's own binding is applied last.
        super.bindView(currentItem, holder)
        holder?.bind(currentItem)
    }

    override fun createViewHolder(parent: ViewGroup): TextSnippetType10ViewHolder {
        // Inflating with the parent but with attachToRoot false resolves the XML layout params
        // against the parent while leaving it to the RecyclerView to attach the view.
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_text_type10_snippet, parent, false)
            .apply {
                applyParamsForNumberOfItemsFromResources(
                    R.dimen.items_per_screen_text_type_10,
                    itemsPerScreen
                )
            }
        return TextSnippetType10ViewHolder(itemView, interaction)
    }
}
