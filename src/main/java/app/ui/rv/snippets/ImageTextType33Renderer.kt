/*
 * Renders ImageTextSnippetDataType33 cards and routes their taps to an ImageTextType33Interaction.
 * Each view is created full width with wrapped height. Every bind sets a handler on the cancel
 * icon that reports a cross-button click. It also sets a handler on the whole item that fires the
 * item's deeplink URL, or reports a plain item click when the click action is missing or is not a
 * DeeplinkActionData.
 */
package app.ui.rv.snippets

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.rv.holders.CardWidthRenderer
import app.rv.holders.DelegatingViewHolder
import com.zomato.ui.lib.R
import com.zomato.ui.lib.atom.ZIconFontTextView
import com.zomato.ui.lib.data.action.DeeplinkActionData
import com.zomato.ui.lib.organisms.snippets.imagetext.type33.ImageTextSnippetDataType33
import com.zomato.ui.lib.organisms.snippets.imagetext.type33.ZImageTextSnippetType33
import ui.snippet.imagetext33.ImageTextType33Interaction

class ImageTextType33Renderer(
    private val interaction: ImageTextType33Interaction,
    viewType: Int = 1
) : CardWidthRenderer<ImageTextSnippetDataType33>(
    ImageTextSnippetDataType33::class.java, viewType
) {
    override fun createViewHolder(parent: ViewGroup): DelegatingViewHolder<ImageTextSnippetDataType33> {
        val view = ZImageTextSnippetType33(context = parent.context).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        return DelegatingViewHolder<ImageTextSnippetDataType33>(view)
    }

    override fun bindView(
        dataType: ImageTextSnippetDataType33,
        holder: DelegatingViewHolder<ImageTextSnippetDataType33>?
    ) {
        super.bindView(dataType, holder)
        // The safe cast yields null for any action that is not a deeplink, and that null selects
        // the fallback branch in DeeplinkClickListener.
        val deeplinkData = (dataType.clickAction?.actionData as? DeeplinkActionData)
        (holder?.itemView as? ZImageTextSnippetType33)?.findViewById<ZIconFontTextView>(R.id.cancel)?.setOnClickListener {
            interaction.onImageTextSnippetType33CrossButtonClicked(dataType)
        }

        // The item listener is replaced on every bind, so a recycled view reacts to the item it
        // currently shows.
        holder?.itemView?.setOnClickListener(
            DeeplinkClickListener(
                context = holder.itemView,
                renderer = this@ImageTextType33Renderer,
                data = deeplinkData,
                type = dataType
            )
        )
    }

    /**
     * Holds the item and the deeplink data captured at bind time, and reaches the interaction
     * through the renderer.
     */
    class DeeplinkClickListener(
        private val context: View,
        private val renderer: ImageTextType33Renderer,
        private val data: DeeplinkActionData?,
        private val type: ImageTextSnippetDataType33
    ) : View.OnClickListener {
        override fun onClick(v: View?) {
            if (data != null) {
                renderer.interaction.fireDeeplink(data.url)
            } else {
                renderer.interaction.onImageTextSnippetType33Clicked(type)
            }
        }
    }
}
