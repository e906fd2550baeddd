/*
 * Creates ImageTextType13View holders for ImageTextSnippetDataType13. The view first gets
 * full-width layout params, then the nullable listener, then
 * applyParamsForNumberOfItemsFromResources with its own items-per-screen dimension and viewWidth.
 * It is returned as a DataViewHolder where a DelegatingViewHolder is declared.
 */
package app.ui.rv.snippets

import app.rv.holders.DelegatingViewHolder
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.snippet.imagetext.type13.ImageTextType13View
import app.rv.holders.CardWidthRenderer
import app.rv.holders.DataViewHolder
import com.zomato.ui.lib.R
import com.zomato.ui.lib.organisms.snippets.imagetext.type13.ImageTextSnippetDataType13
import com.zomato.ui.lib.utils.applyParamsForNumberOfItemsFromResources

class ImageTextType13Delegate(
    private val interaction: ImageTextType13View.ImageTextType13Listener?,
    viewType: Int = 1
) : CardWidthRenderer<ImageTextSnippetDataType13>(
    ImageTextSnippetDataType13::class.java,
    viewType
) {
    override fun createViewHolder(parent: ViewGroup): DelegatingViewHolder<ImageTextSnippetDataType13> {
        val snippet = ImageTextType13View(ctx = parent.context)
        // These params are assigned before the sizing call; assigning new params after it would
        // replace any width that call writes into the view's layout params.
        snippet.layoutParams =
            ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        snippet.setInteraction(interaction)
        snippet.applyParamsForNumberOfItemsFromResources(
            R.dimen.items_per_screen_plan_widget_snippet_type_13,
            viewWidth
        )
        // The declared return type accepts DataViewHolder, so DataViewHolder is a subtype of
        // DelegatingViewHolder.
        return snippet.run { DataViewHolder(this, this) }
    }
}
