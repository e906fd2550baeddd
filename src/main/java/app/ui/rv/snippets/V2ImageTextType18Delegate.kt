/*
 * Renders V2ImageTextSnippetDataType18 with a V2ImageTextSnippetType18View built in code, which
 * receives the optional callback. Card width is set from a per-screen item count resource combined
 * with viewWidth. The view is also the binder passed to DelegatingViewHolder.
 */
package app.ui.rv.snippets

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.lib.R
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type18.V2ImageTextSnippetDataType18
import com.zomato.ui.lib.utils.applyParamsForNumberOfItemsFromResources
import app.imagetext.v2type18.V2ImageTextSnippetType18Listener
import app.imagetext.v2type18.V2ImageTextSnippetType18View
import app.rv.holders.CardWidthRenderer
import app.rv.holders.DelegatingViewHolder

class V2ImageTextType18Delegate(
    private val callback: V2ImageTextSnippetType18Listener? = null,
    numberOfItems: Int = 1
) : CardWidthRenderer<V2ImageTextSnippetDataType18>(
    V2ImageTextSnippetDataType18::class.java, numberOfItems
) {
    override fun createViewHolder(parent: ViewGroup): DelegatingViewHolder<V2ImageTextSnippetDataType18> {
        val view = V2ImageTextSnippetType18View(parent.context, interaction = callback)
        // The count here comes from the resource; the numberOfItems constructor argument only
        // reaches the base class.
        view.applyParamsForNumberOfItemsFromResources(
            numberOfItemsRes = R.dimen.items_per_screen_image_text_v2_type_18,
            layoutType = viewWidth
        )
        return DelegatingViewHolder(view, view)
    }
}
