/*
 * Creates ZImageTextSnippetType3 holders for ImageTextSnippetDataType3. The snippet is built with
 * the required ImageTextSnippetType3Listener. It is sized inside apply with the type-3
 * items-per-screen dimension and the renderer's viewWidth, then wrapped in a DataViewHolder.
 */
package app.ui.rv.snippets

import app.rv.holders.DelegatingViewHolder
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.imagetext.type3.ImageTextSnippetType3Listener
import app.rv.holders.CardWidthRenderer
import app.rv.holders.DataViewHolder
import com.zomato.ui.lib.R
import com.zomato.ui.lib.organisms.snippets.imagetext.type3.ImageTextSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.imagetext.type3.ZImageTextSnippetType3
import com.zomato.ui.lib.utils.applyParamsForNumberOfItemsFromResources

class ImageTextType3Delegate(
    private val interaction: ImageTextSnippetType3Listener, viewType: Int = 1
) :
    CardWidthRenderer<ImageTextSnippetDataType3>(
        ImageTextSnippetDataType3::class.java,
        viewType
    ) {
    override fun createViewHolder(parent: ViewGroup): DelegatingViewHolder<ImageTextSnippetDataType3> {
        val type3Snippet = ZImageTextSnippetType3(parent.context, interaction = interaction).apply {
            // Inside apply the snippet is the receiver, so it is sized before it is handed to the
            // holder.
            applyParamsForNumberOfItemsFromResources(
                R.dimen.items_per_screen_image_text_type_3,
                viewWidth
            )
        }
        // This is returned as a DelegatingViewHolder, which DataViewHolder must extend for this to
        // compile.
        return DataViewHolder(type3Snippet, type3Snippet)
    }
}
