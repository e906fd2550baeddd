/*
 * Builds LanroMexType3View cards for LanroMexSnippetDataType3 items, hands each one the optional
 * click listener, and sizes it so that a resource-defined number of cards fits in viewWidth.
 */
package lanromex.type3

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.rv.holders.CardWidthRenderer
import app.rv.holders.DelegatingViewHolder
import com.zomato.ui.lib.R
import com.zomato.ui.lib.organisms.snippets.lanromex.type3.LanroMexSnippetDataType3
import com.zomato.ui.lib.utils.applyParamsForNumberOfItemsFromResources

class LanroMexType3Adapter(private val interaction: LanroMexType3View.LanroMexType3ClickListener? = null, maxItems: Int = 1) :
    CardWidthRenderer<LanroMexSnippetDataType3>(LanroMexSnippetDataType3::class.java, maxItems) {
    override fun createViewHolder(parent: ViewGroup): DelegatingViewHolder<LanroMexSnippetDataType3> {
        val view = LanroMexType3View(parent.context, interaction = interaction)
        view.applyParamsForNumberOfItemsFromResources(R.dimen.items_per_screen_plan_widget_snippet_type_3, viewWidth)
        // The same view is passed twice, once as the item view and once as the receiver that gets
        // setData.
        return DelegatingViewHolder(view, view)
    }
}
