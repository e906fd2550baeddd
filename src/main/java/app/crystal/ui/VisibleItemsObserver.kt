/*
 * On each signal, measures how much of each visible ItemMarker item in the bottom sheet's list is
 * on screen and reports it to the view model as a percentage. Nothing happens when the list has no
 * SpanLayoutConfigGridLayoutManager.
 */
package app.crystal.ui

import android.graphics.Rect
import androidx.lifecycle.Observer
import app.ui.rv.data.ItemMarker
import com.library.zomato.ordering.R
import com.library.zomato.ordering.crystalrevolutionNew.view.CrystalBottomSheetFragmentV2
import com.zomato.ui.lib.atom.ZTouchInterceptRecyclerView
import com.zomato.ui.lib.organisms.snippets.helper.SpanLayoutConfigGridLayoutManager
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

class VisibleItemsObserver(private val fragment: CrystalBottomSheetFragmentV2) : Observer<Void> {
  override fun onChanged(it: Void?) {
    val recyclerView = fragment.view?.findViewById<ZTouchInterceptRecyclerView>(R.id.recyclerView)
    val lm = recyclerView?.layoutManager as? SpanLayoutConfigGridLayoutManager
    
    lm?.let { layoutManager ->
      val start = layoutManager.findFirstVisibleItemPosition()
      val end = layoutManager.findLastVisibleItemPosition()
      
      val rootRect = Rect()
      recyclerView?.getGlobalVisibleRect(rootRect)
      
      // Items that are not ItemMarker, or whose view is missing or has zero height, are skipped.
      for (position in start..end) {
          val item = fragment.adapter?.getItemOrNull(position) as? UniversalRvData ?: continue
          if (item !is ItemMarker) continue
          
          val maxHeight = layoutManager.findViewByPosition(position)?.height?.takeIf { it > 0 } ?: continue
          val itemRect = Rect()
          layoutManager.findViewByPosition(position)?.getGlobalVisibleRect(itemRect)
          
          // Visible pixels run from the item's top to the list's bottom when the item reaches past
          // that bottom, else from the list's top to the item's bottom. E.g. list 100 to 900, item
          // 800 to 1000, height 200: 900 minus 800 is 100 pixels, so 50 percent.
          val visibleCrossed = if (itemRect.bottom >= rootRect.bottom) {
            // item reaches past the bottom of the list
            rootRect.bottom - itemRect.top
          } else {
            // item ends inside the list
            itemRect.bottom - rootRect.top
          }.toFloat()
          // Visible percentage, capped at 100
          val offset = 100f.times(visibleCrossed).div(maxHeight).takeUnless { it > 100 } ?: 100f
          fragment.viewModel?.setItemOffset(item, offset)
        }
      }
    }
}
