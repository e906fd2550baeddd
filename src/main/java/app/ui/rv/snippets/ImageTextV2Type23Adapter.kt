/*
 * Produces holders for V2ImageTextSnippetDataType23 items, each a type 23 snippet view built with
 * the required listener. getClickView returns the dish_stepper child found inside the item view.
 */
package app.ui.rv.snippets

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.imagetext.v2type23.V2ImageTextSnippetType23Listener
import app.imagetext.v2type23.V2ImageTextSnippetType23View as V2ImageTextSnippetView
import app.rv.holders.CardWidthRenderer
import app.rv.holders.DelegatingViewHolder
import com.zomato.ui.lib.R
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type23.V2ImageTextSnippetDataType23

class ImageTextV2Type23Adapter(
    private val interaction: V2ImageTextSnippetType23Listener, viewType: Int = 1
) : CardWidthRenderer<V2ImageTextSnippetDataType23>(V2ImageTextSnippetDataType23::class.java, viewType) {
    override fun createViewHolder(parent: ViewGroup): DelegatingViewHolder<V2ImageTextSnippetDataType23> {
        val view = V2ImageTextSnippetView(parent.context, v2ImageTextSnippetType23Listener = interaction)
        return DelegatingViewHolder<V2ImageTextSnippetDataType23>(view)
    }

    /**
     * The lookup searches the given view's hierarchy by id, so a layout without dish_stepper
     * yields null.
     */
    override fun getClickView(view: View): View? {
        return view?.findViewById<View>(R.id.dish_stepper)
    }

}
