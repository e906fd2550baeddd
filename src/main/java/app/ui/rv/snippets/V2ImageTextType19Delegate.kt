/*
 * Renders V2ImageTextSnippetDataType19 with a ZV2ImageTextSnippetType19 built in code, which
 * receives the optional callback. Width is sized from a per-screen item count resource and
 * viewWidth. The view is passed to DelegatingViewHolder both as the item view and as its binder.
 */
package app.ui.rv.snippets

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.lib.R
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type19.V2ImageTextSnippetDataType19
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type19.ZV2ImageTextSnippetType19
import com.zomato.ui.lib.utils.applyParamsForNumberOfItemsFromResources
import snippets.imagetext.v2type19.V2ImageTextType19Interaction
import app.rv.holders.CardWidthRenderer
import app.rv.holders.DelegatingViewHolder

class V2ImageTextType19Delegate(
    private val callback: V2ImageTextType19Interaction? = null,
    numberOfItems: Int = 1
) : CardWidthRenderer<V2ImageTextSnippetDataType19>(
    V2ImageTextSnippetDataType19::class.java, numberOfItems
) {

    override fun createViewHolder(parent: ViewGroup): DelegatingViewHolder<V2ImageTextSnippetDataType19> {
        val view = ZV2ImageTextSnippetType19(parent.context, callback = callback)
        // The resource count is used here; numberOfItems is only forwarded to the base class.
        view.applyParamsForNumberOfItemsFromResources(
            numberOfItemsRes = R.dimen.items_per_screen_image_text_v2_type_19,
            layoutType = viewWidth
        )
        return DelegatingViewHolder(view, view)
    }
}
