/*
 * Declares the order tracking screen's contract on top of the delivery view. It exposes observable
 * state as LiveData. One-off signals such as share, toast, rating, cancel and checkout come
 * wrapped in ConsumableEvent. Plain functions cover the gold plan, tabs, scrolling, retry and
 * reload, and observers read the getters.
 */
package app.crystal

import android.os.Bundle

import androidx.lifecycle.LiveData

import app.analytics5.ConsumableEvent

import com.library.zomato.ordering.crystalrevolution.data.ActiveOrder
import com.library.zomato.ordering.crystalrevolution.data.CrystalActionResponse
import com.library.zomato.ordering.crystalrevolution.data.CrystalResponse
import com.library.zomato.ordering.crystalrevolution.data.OrderDetails
import com.library.zomato.ordering.crystalrevolution.data.snippets.gold.CrystalGoldPlanTimer
import com.library.zomato.ordering.crystalrevolution.data.snippets.gold.GoldSnippetType1State
import com.library.zomato.ordering.feedback.FeedbackInitModel
import com.zomato.ui.android.overlay.NitroOverlayData
import com.zomato.ui.lib.data.action.ActionItemData
import com.zomato.ui.lib.data.text.TextData

import com.google.android.play.core.appupdate.AppUpdateInfo

import java.util.HashMap

/**
 * Extends CrystalDeliveryView, so any implementation also supplies the delivery map, list and
 * refresh streams.
 */
interface CrystalOrderView : CrystalDeliveryView, CrystalViewModelContract {
    // Events
    fun getShareEvents(): LiveData<ConsumableEvent<Bundle>>

    fun getToastEvent(): LiveData<ConsumableEvent<Boolean>>

    fun getRatingEvent(): LiveData<ConsumableEvent<Boolean>>

    fun getOrderDetails(): LiveData<ConsumableEvent<OrderDetails>>

    fun getCancelEvent(): LiveData<ConsumableEvent<Boolean>>

    fun getCheckoutEvent(): LiveData<ConsumableEvent<Boolean>>

    fun getSecondaryAction(): LiveData<ConsumableEvent<ActionItemData>>

    // State
    fun getOrderTag(): String

    fun getCrystalResponse(): LiveData<CrystalResponse>

    fun getActionResponse(): LiveData<CrystalActionResponse>

    fun getResId(): String

    fun getTitleTexts(): LiveData<Pair<TextData, TextData>>

    fun getOverlayData(): LiveData<NitroOverlayData>

    /**
     * Each event pairs a String with a HashMap of String keys to String values.
     */
    fun getEventData(): LiveData<ConsumableEvent<Pair<String, HashMap<String, String>>>>

    fun getRefreshVisibility(): LiveData<Boolean>

    fun getLoadingState(): LiveData<Boolean>

    fun getButtonVisibility(): LiveData<Boolean>

    fun getErrorVisibility(): LiveData<Boolean>

    fun getGoldPlanVisible(): LiveData<Boolean>

    fun getPrimaryAction(): LiveData<ConsumableEvent<ActionItemData>>

    fun getSecondaryOverlayData(): LiveData<NitroOverlayData>

    fun getFeedbackInit(): LiveData<ConsumableEvent<FeedbackInitModel>>

    fun getActiveOrders(): LiveData<List<ActiveOrder>>

    fun getBundleEvents(): LiveData<ConsumableEvent<Bundle>>

    /**
     * Accepts null, so an implementation has to handle a missing order.
     */
    fun selectOrder(order: ActiveOrder?)

    // Functions
    fun getRemainingTime(goldPlanData: CrystalGoldPlanTimer?): Long
    fun expireGoldPlan()
    fun showGoldBanner()
    fun hideGoldBanner()
    /**
     * Receives the Play Core in-app update info and returns whether the related action should
     * appear.
     */
    fun shouldShowAction(action: AppUpdateInfo): Boolean
    fun updateOptions(rvList: List<String>)
    fun selectTab(pos: Int)
    fun trackScreenView()
    fun hideProgress()
    fun resetOrder()
    fun clearState()
    /**
     * The state is nullable, so a snippet id may arrive without a new state.
     */
    fun updateGoldSnippet(snippetId: String, goldSnippetType1State: GoldSnippetType1State?)
    fun retryLoad()
    fun reloadOrder()
    fun scrollToPosition(position: Int)
    fun dismissDialog()
}
