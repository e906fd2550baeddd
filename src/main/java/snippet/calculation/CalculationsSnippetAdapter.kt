/*
 * Makes CalculationsSnippetView the renderer for ZCalculationsSnippetDataType1 items, passing
 * widthRatio to CardWidthRenderer and the one listener to every view it creates.
 */
package snippet.calculation

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.rv.holders.CardWidthRenderer
import app.rv.holders.DelegatingViewHolder
import com.zomato.ui.lib.organisms.snippets.calculation.ZCalculationsSnippetDataType1

class CalculationsSnippetAdapter @JvmOverloads constructor(
    val listener: CalculationsSnippetView.CalculationItemListener? = null,
    widthRatio: Int = 1
) : CardWidthRenderer<ZCalculationsSnippetDataType1>(
    ZCalculationsSnippetDataType1::class.java, widthRatio
) {
    override fun createViewHolder(parent: ViewGroup): DelegatingViewHolder<ZCalculationsSnippetDataType1> {
        // The same view instance is passed as both holder arguments, so it displays the item and
        // also receives its data.
        val view = CalculationsSnippetView(parent.context, interaction = listener)
        return DelegatingViewHolder(view, view)
    }
}
