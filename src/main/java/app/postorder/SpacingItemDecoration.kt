/*
 * Sets the gaps around each RecyclerView item under a LinearLayoutManager. Along the scroll axis,
 * the first item gets full spacing on its outer edge and half on its inner edge, the last item
 * gets the reverse, and middle items get half on both sides. Two neighbouring items therefore add
 * up to one full spacing. edgeSpacing goes on the cross axis.
 */
package app.postorder

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.lib.utils.rv.adapter.UniversalAdapter
import app.common.spacing.NoSpacingData

class SpacingItemDecoration @JvmOverloads constructor(private val spacing: Int, private val edgeSpacing: Int = 0) :
    RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)

        val layoutManager = parent.layoutManager as? LinearLayoutManager
        val position = parent.getChildAdapterPosition(view)
        // With a non-UniversalAdapter adapter, the data is null, which is not NoSpacingData, so
        // spacing is still applied.
        val dataAtPosition = (parent.adapter as? UniversalAdapter)?.getItemOrNull(position)

        if (dataAtPosition !is NoSpacingData) {
            layoutManager?.let { manager ->
                when (manager.orientation) {
                    // 0 is LinearLayoutManager.HORIZONTAL. With spacing 16 and three items, the
                    // offsets are 16/8, 8/8 and 8/16, which leaves 16 between each pair. Integer
                    // division turns an odd spacing of 15 into halves of 7.
                    0 -> {
                        // A single item matches position 0 first, so it gets left 16 and right 8
                        // with spacing 16.
                        if (position == 0) {
                            outRect.left = spacing
                            outRect.right = spacing / 2
                        } else if (position == parent.adapter?.itemCount?.minus(1)) {
                            outRect.left = spacing / 2
                            outRect.right = spacing
                        } else {
                            outRect.left = spacing / 2
                            outRect.right = spacing / 2
                        }
                        // In horizontal lists only the top edge gets edgeSpacing, and the bottom
                        // keeps the value from super.
                        outRect.top = edgeSpacing
                    }
                    // 1 is LinearLayoutManager.VERTICAL. Here edgeSpacing goes on both the left
                    // and the right.
                    1 -> {
                        if (position == 0) {
                            outRect.top = spacing
                            outRect.bottom = spacing / 2
                        } else if (position == parent.adapter?.itemCount?.minus(1)) {
                            outRect.top = spacing / 2
                            outRect.bottom = spacing
                        } else {
                            outRect.top = spacing / 2
                            outRect.bottom = spacing / 2
                        }
                        outRect.right = edgeSpacing
                        outRect.left = edgeSpacing
                    }
                }
            }
        }
    }
}
