package app.menucart.rv

import androidx.recyclerview.widget.RecyclerView
import app.stickyheader.TypedStickyHeaderDecoration
import com.zomato.ui.android.sticky.StickyHeadContainer
import java.lang.reflect.Type

/**
 * Sticky header decoration for the given header types, passing false to the base decoration.
 */
class StickyHeadHelper(
  stickyHeadContainer: StickyHeadContainer,
  stickyHeadType: List<Type>) : TypedStickyHeaderDecoration(stickyHeadContainer, stickyHeadType, false) {

  /** Walks the children from [startPosition] and stops at the first one that has no height or reaches
   * below [stickyTop] by more than 40% of its height, returning the last position passed before it. */

  override fun findLastPositionAboveBottom(
      layoutManager: RecyclerView.LayoutManager,
      startPosition: Int,
      stickyTop: Int): Int {
      val childCount = layoutManager.childCount
      var position = startPosition
      // Children are read by layout index, so startPosition is treated as a child index here.
      for (i in startPosition until childCount) {
          val view = layoutManager.getChildAt(i) ?: break

          if (view.bottom > stickyTop) {
              val diff = (view.bottom - stickyTop).toFloat()
              val height = view.height.toFloat()
              // A zero-height child stops the walk at once, and the check also avoids dividing by
              // zero. Example: bottom 50 past stickyTop with height 100 gives 0.5, so the walk
              // stops.
              if (height == 0f || diff / height > 0.4f) {
                  return position
              }
          }
          position = i
      }

      // If no child stops the walk, the last child index checked is returned, or startPosition
      // when there are none.
      return position
  }
}
