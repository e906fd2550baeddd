package app.pro.planpage.ui

import androidx.lifecycle.LiveData
import app.analytics5.SingleLiveEvent
import com.application.zomato.pro.homepage.view.ProHomePageInitModel
import com.library.zomato.ordering.data.WelveTroData
import com.library.zomato.ordering.menucart.gold.data.GoldPlanResult
import com.zomato.ui.lib.data.action.ActionItemData

/**
 * The get*Event methods return SingleLiveEvent, so each event reaches observers once rather than
 * being replayed on resubscription.
 */
interface PlanPageView {
    fun setFullScreenLoading(visible: Boolean = false)
    fun refreshPage()
    fun dismissOverlay()
    fun trackPageView()
    fun clearPendingActions()
    /**
     * Gives the same model observed through PlanPageActionHandler.pageModel.
     */
    val pageModel: LiveData<ProPlanPageModel>
    fun getRefreshEvent(): SingleLiveEvent<Void?>
    fun getActionEvent(): SingleLiveEvent<ActionItemData?>
    fun getBottomSheetEvent(): SingleLiveEvent<WelveTroData?>
    fun getInitEvent(): SingleLiveEvent<ProHomePageInitModel?>
    fun getGoldPlanEvent(): SingleLiveEvent<GoldPlanResult?>
    fun isPlanActive(): Boolean
}
