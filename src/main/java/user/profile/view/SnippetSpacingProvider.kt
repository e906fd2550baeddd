/*
 * Item decoration that keeps SpacingItemDecoration's half spacing but chooses the edge spacing for
 * each item from the adapter's data. ImageTextSnippetDataType40 and HorizontalRvData items get the
 * femto spacing dimension. Any other position gets the base dimension, including one whose adapter
 * is not a UniversalAdapter or that has no item.
 */
package user.profile.view

import androidx.recyclerview.widget.RecyclerView
import app.list.item.SpacingItemDecoration
import app.utils.ResourceHelper
import com.library.tonguestun.faworderingsdk.R
import com.zomato.ui.lib.organisms.snippets.imagetext.type40.ImageTextSnippetDataType40
import com.zomato.ui.lib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.lib.utils.rv.data.HorizontalRvData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

class SnippetSpacingProvider(
    halfSpacing: Int,
    edgeSpacing: Int? = null,
) : SpacingItemDecoration(halfSpacing, edgeSpacing) {
    override fun getEdgeSpacing(parent: RecyclerView, viewPosition: Int): Int? {
        val adapter = (parent.adapter as? UniversalAdapter)
        val data = adapter?.getItemOrNull(viewPosition) as UniversalRvData?
        return if (data is ImageTextSnippetDataType40 || data is HorizontalRvData) {
            ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_femto)
        } else {
            ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
        }
    }
}
