/*
 * Renders ImageTextSnippetDataType31 with an ImageTextType31SnippetView built in code for each
 * holder, and hands the listener to that view. The view is passed twice to DelegatingViewHolder,
 * so the base renderer binds data through the view itself.
 */
package app.ui.rv.snippets

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.lib.R
import com.zomato.ui.lib.organisms.snippets.imagetext.type31.ImageTextSnippetDataType31
import com.zomato.ui.lib.utils.applyParamsForNumberOfItemsFromResources
import app.ui.snippet.imagetext.type31.ImageTextType31SnippetView
import app.rv.holders.CardWidthRenderer
import app.rv.holders.DelegatingViewHolder

class ImageTextType31Delegate(
    private val listener: ImageTextType31ClickListener?,
    numberOfItems: Int = 1,
) : CardWidthRenderer<ImageTextSnippetDataType31>(
    ImageTextSnippetDataType31::class.java,
    numberOfItems,
) {
    companion object {}

    override fun createViewHolder(parent: ViewGroup): DelegatingViewHolder<ImageTextSnippetDataType31> {
        val view = ImageTextType31SnippetView(
            ctx = parent.context,
            interaction = listener,
        )

        // Sizing comes from a dimension resource combined with viewWidth. The numberOfItems
        // constructor argument is only forwarded to the base class.
        view.applyParamsForNumberOfItemsFromResources(
            numberOfItemsRes = R.dimen.items_per_screen_image_text_type_31,
            layoutType = viewWidth
        )
        return DelegatingViewHolder(view, view)
    }

    /**
     * Always returns true; the base renderer decides what this flag changes.
     */
    override fun shouldOverrideStateListProtocol() = true
}
