package app.pro.planpage.ui

import androidx.lifecycle.LiveData
import app.analytics5.SingleLiveEvent
import com.application.zomato.pro.homepage.view.ProHomePageInitModel
import com.library.zomato.ordering.data.WelveTroData
import com.library.zomato.ordering.menucart.gold.data.GoldPlanResult
import com.zomato.ui.lib.data.action.ActionItemData

/**
 * The *Event properties are SingleLiveEvents, so each event reaches observers once rather than
 * being replayed on resubscription.
 */
interface PlanPageView {
    /** Loads the page; [isAfterLogin] takes the branch of a reload that follows a login. */
    fun refresh(isAfterLogin: Boolean = false)
    fun refreshPage()
    /** The bottom bar's action button (its second button) was tapped. */
    fun onActionButtonClicked()
    fun trackPageView()
    /** The bottom bar's button, shown in the left or the right container, was tapped. */
    fun onLeftButtonClicked()
    fun onRightButtonClicked()
    /**
     * Gives the same model observed through PlanPageActionHandler.pageModel.
     */
    val pageModel: LiveData<ProPlanPageModel>
    val refreshEvent: SingleLiveEvent<Void?>
    val actionEvent: SingleLiveEvent<ActionItemData?>
    val bottomSheetEvent: SingleLiveEvent<WelveTroData?>
    val initEvent: SingleLiveEvent<ProHomePageInitModel?>
    val goldPlanEvent: SingleLiveEvent<GoldPlanResult?>
    fun isPlanActive(): Boolean
}
