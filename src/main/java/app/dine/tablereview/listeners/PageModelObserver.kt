/*
 * Applies a new page model to the fragment's views. The model carries separate flags for the
 * overlay, the tab list and the action strip, so one emission can refresh any mix of them. Pending
 * per-tab payloads are applied to the tab fragments that the pager adapter has recorded.
 */
package app.dine.tablereview.listeners

import android.view.View
import androidx.lifecycle.Observer
import com.library.zomato.ordering.R
import com.library.zomato.ordering.dine.DineUtils
import com.library.zomato.ordering.dine.commons.snippets.actionBarStrip.ZActionStripView
import com.library.zomato.ordering.dine.tableReview.data.DineTableReviewPageModel
import com.library.zomato.ordering.dine.tableReview.view.DineTableReviewFragment
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.ui.android.overlay.NitroOverlayData
import com.zomato.ui.lib.organisms.navigation.ZTabsLayout

class PageModelObserver<T>(val fragment: DineTableReviewFragment): Observer<T> {
    override fun onChanged(t: T) {
        val pageModel: DineTableReviewPageModel = t as DineTableReviewPageModel
        with(fragment){
            if (pageModel.updateNitroOverlay) {
                // The fragment's view is read null-safely here, so the overlay update is skipped
                // when no view exists.
                val overlay = view?.findViewById<View>(R.id.overlay) as? NitroOverlay<NitroOverlayData>
                overlay?.setItem(pageModel.nitroOverlayData)
                // Overlay type 1 sets animationPending on the fragment. The strip update below
                // reads that flag.
                if(pageModel.nitroOverlayData.overlayType == 1){
                    animationPending = true
                }
            }

            if (pageModel.updateTabDataList) {
                // The tabs are shown only when there is more than one. For example, a single tab
                // gives GONE.
                val limitShowTabs = if(pageModel.tabDataList.size > 1) View.VISIBLE else View.GONE
                with(requireView().findViewById<ZTabsLayout>(R.id.tabLayout)){
                    visibility = limitShowTabs
                }
                pagerAdapter?.apply {
                    tabDataList = pageModel.tabDataList
                    // The cached fragments are cleared because their positions refer to the old
                    // list. The adapter then fills the cache again as pages are rebuilt.
                    tabFragments.clear()
                    notifyDataSetChanged()
                }
            }

            for ((pos, data) in pageModel.tabRvPayloads) {
                // A payload for a position whose fragment has not been created yet is skipped.
                pagerAdapter?.tabFragments?.get(pos)?.let {
                    DineUtils.applyPayloadsToAdapter(data, it.adapter)
                }
                pageModel.tabRvPayloadsConsumed()
            }

            if (pageModel.updateActionStrip) {
                with(requireView().findViewById<ZActionStripView>(R.id.actionStripView)){
                    setData(pageModel.actionStripData)
                }

                // While animationPending is set, the refreshed strip is moved 500 pixels below its
                // laid-out position.
                if(animationPending){
                    with(requireView().findViewById<ZActionStripView>(R.id.actionStripView)){
                        translationY = 500f
                    }
                }
            }
        }
    }

}
