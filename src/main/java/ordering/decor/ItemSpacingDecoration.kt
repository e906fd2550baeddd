/*
 * Adds equal spacing on all four sides around ImageTextSnippetDataType37 rows in a RecyclerView,
 * finding each child's data through the ItemFetcher by its adapter position.
 */
package ordering.decor

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.utils.ResourceHelper
import com.library.tonguestun.faworderingsdk.R
import com.zomato.ui.lib.organisms.snippets.imagetext.type37.ImageTextSnippetDataType37

class ItemSpacingDecoration(private val itemFetcher: ItemFetcher): RecyclerView.ItemDecoration(){

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        // A view being removed can report NO_POSITION here, which is still passed to fetchItem,
        // and then no item is found.
        val posi = parent.getChildAdapterPosition(view)
        // Any other item type, or a null lookup, leaves outRect as super set it, which is zero on
        // every side.
        when (itemFetcher.fetchItem(posi)) {
            is ImageTextSnippetDataType37 -> {
                val spacing =  ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
                outRect.top = spacing
                outRect.bottom = spacing
                outRect.left = spacing
                outRect.right = spacing
            }
        }
    }

}
