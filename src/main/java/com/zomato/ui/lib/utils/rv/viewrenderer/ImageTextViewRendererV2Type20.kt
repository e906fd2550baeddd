package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.rv.holders.CardWidthRenderer
import app.rv.holders.DelegatingViewHolder
import app.ui.snippet.imagetext.v2.V2ImageTextSnippetView
import app.ui.snippet.imagetext.v2.V2SnippetInteraction
import com.zomato.ui.lib.R
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type20.V2ImageTextSnippetDataType20
import com.zomato.ui.lib.utils.applyParamsForNumberOfItemsFromResources
import com.zomato.ui.lib.utils.postWhenAttached

/**
 * Renders a v2 image text type 20 snippet.
 *
 * @param extra not used
 *
 * @see V2ImageTextSnippetDataType20
 * @see CardWidthRenderer
 */
class ImageTextViewRendererV2Type20(val viewConfig: V2SnippetInteraction? = null,
    extra: Int = 1) : CardWidthRenderer<V2ImageTextSnippetDataType20>(
    V2ImageTextSnippetDataType20::class.java) {

    /**
     * Binds the item to the view holder.
     *
     * @param item the current item at the position in the adapter
     * @param holder the view holder which holds the View.
     */
    override fun bindView(item: V2ImageTextSnippetDataType20, holder: DelegatingViewHolder<V2ImageTextSnippetDataType20>?) {
        // Width and height are only known after layout, so the square check waits until the view
        // is attached.
        postWhenAttached(holder?.itemView) {
            // Landscape cards are made square.
            holder?.itemView?.apply {
                // A card is changed only when it is wider than tall, and portrait or square cards
                // keep their size. Both sides become the width, so 300x200 becomes 300x300.
                if (this.width > this.height) {
                    val params: ViewGroup.LayoutParams = this.layoutParams
                    params.height = this.width
                    params.width = this.width
                    this.layoutParams = params
                }
            }
        }
        // The resize is posted to run later, so this bind runs first.
        super.bindView(item, holder)
    }

    /**
     * Used to create a ViewHolder.
     *
     * @param parent: ViewGroup
     * @return {ViewHolder}
     */
    override fun createViewHolder(parent: ViewGroup): DelegatingViewHolder<V2ImageTextSnippetDataType20> {
        val imageTextSnippetType20 = V2ImageTextSnippetView(parent.context, interaction = viewConfig)
        // Sets the card width from the items-per-screen resource and the renderer's viewWidth
        // before the holder exists.
        imageTextSnippetType20.applyParamsForNumberOfItemsFromResources(R.dimen.items_per_screen_image_text_v2_type_20, viewWidth)
        // The same view is passed as both the item view and the delegate.
        return DelegatingViewHolder(imageTextSnippetType20, imageTextSnippetType20)
    }
}
