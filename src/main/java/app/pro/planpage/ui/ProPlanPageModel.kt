/*
 * Render snapshot of the plan page, with five mutable status flags kept beside the data.
 */
package app.pro.planpage.ui

import app.pro.membership.overlay.ProNitroOverlays
import com.application.zomato.pro.common.snippets.assistedBuying.AssistedBuyingData
import com.application.zomato.pro.planPage.domain.ZProPlanPageHeaderData
import com.zomato.ui.android.overlay.NitroOverlayData
import com.zomato.ui.lib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

/**
 * Built with no arguments, it carries the loading overlay from ProNitroOverlays and no content.
 */
data class ProPlanPageModel(
    val overlayData: NitroOverlayData = ProNitroOverlays.loadingOverlay(),
    val headerData: ZProPlanPageHeaderData? = null,
    val rvItems: List<UniversalRvData>? = null,
    val loadMoreState: UniversalAdapter.LoadMoreRequestState? = null,
    val loadMoreRvItems: List<UniversalRvData>? = null,
    val assistedBuyingData: AssistedBuyingData? = null
) {
    /**
     * Flags declared in the class body fall outside equals, hashCode, toString and copy, so a copy
     * starts with all five set to false.
     */
    var isLoading = false
    var isRefreshing = false
    var isError = false
    var isEmpty = false
    var isLoadingMore = false
}
