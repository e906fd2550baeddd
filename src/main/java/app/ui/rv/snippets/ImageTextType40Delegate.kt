/*
 * Creates the RecyclerView view holder for ImageTextSnippetDataType40 items. It builds an
 * ImageTextType40Snippet that receives the optional interaction. It also names root_view as the
 * view the base renderer uses for clicks, and offers each bound item as its own tracking data
 * provider.
 */
package app.ui.rv.snippets

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.rv.holders.CardWidthRenderer
import app.rv.holders.DelegatingViewHolder
import com.zomato.ui.lib.R
import com.zomato.ui.lib.organisms.snippets.imagetext.type40.ImageTextSnippetDataType40
import snippets.imagetext.type40.ImageTextType40Snippet

class ImageTextType40Delegate(
    private val interaction: ImageTextType40Snippet.Type40Interaction? = null,
    viewWidth: Int = 1
) : CardWidthRenderer<ImageTextSnippetDataType40>(ImageTextSnippetDataType40::class.java, viewWidth) {

    override fun createViewHolder(parent: ViewGroup): DelegatingViewHolder<ImageTextSnippetDataType40> {
        // No layout params are assigned here, unlike the type 14 delegate.
        val view = ImageTextType40Snippet(
            ctx = parent.context,
            interaction = interaction
        )
        return DelegatingViewHolder<ImageTextSnippetDataType40>(view)
    }

    override fun getClickView(view: View): View? {
        return view?.findViewById(R.id.root_view)
    }

    /**
     * The item object itself is returned, so no separate tracking object is built per bind.
     */
    override fun getTrackingDataProvider(item: ImageTextSnippetDataType40) = item

}
