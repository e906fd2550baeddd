/*
 * Sets the spacing of each editorial list item by the type of its data. EditorialBaseDecoration
 * first applies grid spacing and the bottom spacing at color range starts, then some sides are
 * overwritten per type. The per-type step runs only for a GenericItemAdapter; with any other
 * adapter the base offsets stand. Grid images are spaced by what lies in the row above or just
 * before them.
 */
package app.restaurant.pager

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.caption.image.CaptionImageView.CaptionImageData
import app.evdavan.items.TypedItem
import app.feed.model.TextItemData2
import app.list.item.GenericItemAdapter
import com.application.zomato.newRestaurant.evdaVan.model.EditorialButtonData
import com.application.zomato.newRestaurant.evdaVan.model.EditorialSectionHeaderSubtitleData
import com.application.zomato.newRestaurant.evdaVan.model.data.EvdaVanVideo

/**
 * Decoration for the editorial review list that sets the offsets of each item by its type.
 *
 * @param sideSpacing - spacing above most items.
 * @param innerSpacing - inner spacing passed on to the grid decoration.
 * @property buttonTopSpacing - the space above buttons.
 * @property buttonBottomSpacing - the space added below buttons.
 */
class EditorialItemDecoration(sideSpacing: Int,
                              innerSpacing: Int,
                              buttonTopSpacing: Int,
                              buttonBottomSpacing: Int)
    : EditorialBaseDecoration(sideSpacing, innerSpacing) {

    val buttonTopSpacing = buttonTopSpacing
    val buttonBottomSpacing = buttonBottomSpacing

    override fun getItemOffsets(rect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(rect, view, parent, state)
        val position = parent.getChildAdapterPosition(view)
        // Views being removed or not yet bound report NO_POSITION, which would fail as an index
        // into items.
        if (position == RecyclerView.NO_POSITION)
            return
        val itemAdapter = parent.adapter
        if (itemAdapter is GenericItemAdapter<*>) {
            // Types not listed fall to the last branch and get the spacing above them.
            when (itemAdapter.items[position]) {
                is TypedItem, is TextItemData2 -> {
                    // Full-width items: the side offsets and any base bottom spacing are cleared,
                    // leaving only the top spacing.
                    rect.top = spacing
                    rect.left = 0
                    rect.right = 0
                    rect.bottom = 0
                }
                is EditorialSectionHeaderSubtitleData -> {
                    return
                }
                is EditorialButtonData -> {
                    rect.top = buttonTopSpacing
                    // Adds to the bottom rather than replacing it, so a color range start keeps
                    // its extra spacing too.
                    rect.bottom += buttonBottomSpacing
                }
                is EvdaVanVideo -> {
                    // 2.5 times the spacing, truncated: a spacing of 10 gives 25, and 7 gives 17.
                    rect.top = 2.5F.times(spacing).toInt()
                }
                is CaptionImageData -> {
                    val layoutParams = view.layoutParams
                    if (layoutParams is GridLayoutManager.LayoutParams) {
                        val currentItemSpanBracket = layoutParams.spanIndex
                        // spanIndex is the column within the row, so this is the item just before
                        // the row's first item. In a two-column grid, position 5 at spanIndex 1
                        // looks at position 3.
                        val aboveItemPosition = position - (currentItemSpanBracket + 1)

                        val aboveImageItem = when (aboveItemPosition >= 0) {
                            true -> when (val aboveItem = itemAdapter.items[aboveItemPosition]) {
                                is CaptionImageData -> aboveItem
                                else -> null
                            }
                            // A negative index means the image is in the first row, so nothing
                            // lies above it.
                            false -> null
                        }

                        // An image below another image, or right after a video, gets the inner spacing.
                        if (aboveImageItem != null) {
                            rect.top = innerSpacing
                        } else if (itemAdapter.items.getOrNull(position - 1) !is EvdaVanVideo) {
                            // A first-column image after a text item gets spacing, while the same
                            // image right after a video gets innerSpacing.
                            rect.top = spacing
                        } else {
                            rect.top = innerSpacing
                        }
                    } else {
                        // Without grid layout params the row cannot be found, so the plain spacing
                        // applies.
                        rect.top = spacing
                    }
                }
                else -> {
                    rect.top = spacing
                }
            }
        }
    }
}
