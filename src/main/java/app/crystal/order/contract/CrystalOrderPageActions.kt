package app.crystal.order.contract

import android.os.Bundle
import androidx.lifecycle.LiveData
import app.analytics5.ConsumableEvent
import com.library.zomato.ordering.crystalrevolution.data.ActiveOrder
import com.library.zomato.ordering.crystalrevolution.data.CrystalActionResponse
import com.library.zomato.ordering.crystalrevolution.data.OrderDetails
import com.library.zomato.ordering.crystalrevolution.data.snippets.gold.CrystalGoldPlanTimer
import com.library.zomato.ordering.crystalrevolution.data.snippets.gold.GoldSnippetType1State
import com.library.zomato.ordering.crystalrevolution.snippets.type6.CrystalSnippetDataType6
import com.library.zomato.ordering.crystalrevolutionNew.data.CrystalResponseV2
import com.library.zomato.ordering.feedback.FeedbackInitModel
import com.zomato.commons.ZLatLng
import com.zomato.ui.android.overlay.NitroOverlayData
import com.zomato.ui.lib.data.action.ActionItemData
import com.zomato.ui.lib.data.button.ButtonData
import com.zomato.ui.lib.data.image.AnimationData
import com.zomato.ui.lib.data.image.ImageData
import com.zomato.ui.lib.data.text.TextData
import com.zomato.ui.lib.organisms.snippets.timeline.type1.TimelineDataType1
import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import crystal.snippets.DownloadInvoiceHelper
import kotlin.Pair

/**
 * Combines the map contract with the order contract, so one implementation serves both the map and
 * the order list.
 */
interface CrystalOrderPageActions: CrystalMapActions, CrystalOrderActions {
    val paymentBundleEvent: LiveData<ConsumableEvent<Bundle?>?>?
    val textPairData: LiveData<Pair<TextData?, TextData?>?>?
    val currentState: DownloadInvoiceHelper?
    val activeOrders: LiveData<List<ActiveOrder?>?>?
    val snippetType6: LiveData<CrystalSnippetDataType6?>?
    val buttonData: LiveData<ButtonData?>?
    val crystalResponse: LiveData<CrystalResponseV2?>?
    val crystalActionResponse: LiveData<CrystalActionResponse?>?
    val rvItemsList: LiveData<List<UniversalRvData>?>?
    val wantsToShowGoldBanner: LiveData<Boolean?>?
    val universalRvItem: LiveData<UniversalRvData?>?
    val imageData: LiveData<ImageData?>?
    val actionEvent: LiveData<ConsumableEvent<ActionItemData?>?>?
    val popUpActionEvent: LiveData<ConsumableEvent<ActionItemData?>?>?
    val timelineData: LiveData<TimelineDataType1?>?
    val overlayData: LiveData<NitroOverlayData?>?
    val animationEvent: LiveData<ConsumableEvent<AnimationData?>?>?
    val feedbackEvent: LiveData<ConsumableEvent<FeedbackInitModel?>?>?
    val locationEvent: LiveData<ConsumableEvent<ZLatLng?>?>?
    val retryEvent: LiveData<ConsumableEvent<Boolean?>?>?
    val bundleEvent: LiveData<ConsumableEvent<Bundle?>?>?
    val retryOverlayData: LiveData<NitroOverlayData?>?
    val successEvent: LiveData<ConsumableEvent<Boolean?>?>?
    val failureEvent: LiveData<ConsumableEvent<Boolean?>?>?
    val progressEvent: LiveData<ConsumableEvent<Boolean?>?>?
    val errorMessageEvent: LiveData<ConsumableEvent<String?>?>?
    val timerActive: LiveData<Boolean?>?
    val hasPendingPayment: LiveData<Boolean?>?
    val orderDetailsEvent: LiveData<ConsumableEvent<OrderDetails?>?>?

    fun hideLoader()
    /**
     * An app event the page listens for (a gold membership change, an ETA update) has arrived.
     */
    fun onEventReceived()

    /** The sheet's peek height in pixels, each time the page sets it. */
    fun setPeekHeight(peekHeight: Int)

    /** The sheet's full height in pixels: the screen less the toolbar. */
    fun setSheetHeight(height: Int)

    /** The sheet's resting height in pixels (the part left below the map), which a collapse returns to. */
    fun getSheetHeight(): Int? = tabCount

    /** The sheet has finished animating to its new peek height. */
    fun onBottomSheetAnimationEnd()

    /** Whether the map is still loading; the page's loader follows it. */
    fun updateMapLoading(mapLoading: Boolean)

    /** True when the timeline's delay message is to stay hidden. */
    fun shouldHideTimelineDelay(): Boolean

    /** The user is back from sharing the order (request 102). */
    fun handleShareResult()

    /** The user is back from a screen that an action opened (request 104). */
    fun handleActionResult()

    /** The page's view is going away. */
    fun onFragmentDestroy()

    /** Polling, push channels and timers are released with the page. */
    fun clearResources()

    /** The switch-order tour: each event shows its tooltip on the header title. */
    fun getHeaderTitleData(): LiveData<ConsumableEvent<Boolean>>

    /** Whether the toolbar shows its loading shimmer. */
    fun getToolbarStateData(): LiveData<Boolean>

    /** Whether the page shows its error state. */
    fun getErrorStateData(): LiveData<Boolean>

    /** Whether the page shows its progress. */
    fun getProgressData(): LiveData<Boolean>

    /** Whether the page's snackbar is expanded. */
    fun getSnackbarData(): LiveData<Boolean>

    /** Each value opens the order's page through the ordering SDK. */
    fun getSdkActionData(): LiveData<Boolean>

    /** Each value reloads the page. */
    fun getExpandSheetData(): LiveData<Boolean>

    /** Each event hands an app event on to the page (onEventReceived). */
    fun getDialogData(): LiveData<ConsumableEvent<Boolean>>

    /** Each event checks for an app update. */
    fun getToastData(): LiveData<ConsumableEvent<Boolean>>

    /** A number the page was asked to call. */
    fun getCallData(): LiveData<ConsumableEvent<String>>

    /** Each event refreshes the timeline snippet in the list. */
    fun getRefreshData(): LiveData<ConsumableEvent<Boolean>>

    /** Whether the page's top (map) fragment shows. */
    fun getTopFragmentData(): LiveData<Boolean?>?

    /** Whether the page's bottom sheet fragment shows: it does once the sheet has items. */
    fun getBottomSheetData(): LiveData<Boolean?>?
    fun pauseTimer()
    /**
     * Redeclared with override because CrystalMapActions already declares it; both parents share a
     * single implementation.
     */
    override fun getOrderResId(): String?
    fun refreshTimer()
    /**
     * The timer calls come in a set (start, pause, refresh, stop); the interval from
     * setTimerInterval applies to whichever timer is running.
     */
    fun startTimer()
    fun stopTimer()
    fun completeCheckout()

    fun finishFlow()
    fun selectOrder(order: ActiveOrder)

    fun dismissOverlay()
    fun retryLoad()
    /**
     * Snippets are removed by their string ids, not by position.
     */
    fun removeSnippets(arrayList: List<String>)
    fun setCurrentTab(position: Int)
    fun setTimerInterval(interval: Int)
    fun resetOrder()
    fun setSelectedPlan(planId: Int?)
    /**
     * Passing null clears the stored state, and currentState can read back null.
     */
    fun setCurrentState(state: DownloadInvoiceHelper?)
    fun resetState()
    fun isCartEditable(): Boolean
    fun setPageIndex(pageIndex: Int)
    /**
     * The sheet's collapsed height in pixels, the one it settles back to.
     */
    fun getCollapsedHeight(): Int
    /**
     * Separate from getOrderResId, so the two may return different ids.
     */
    fun getResId(): String?

    /**
     * The order's own id (its tab id), which the page's tracking sends with the restaurant id.
     */
    fun getOrderId(): String?

    fun canHandleAction(checkoutActionRequest: com.google.android.play.core.appupdate.AppUpdateInfo?): Boolean

    /**
     * A null timer is accepted, so implementations need a fallback result for it.
     */
    fun getRemainingTime(timer: CrystalGoldPlanTimer?): Long

    /** The gold banner's timer runs while the page wants the banner shown. */
    fun shouldShowBanner(): Boolean = wantsToShowGoldBanner?.value == true
    fun setGoldActive(isGoldActive: Boolean)
    /**
     * Both arguments may be null, so callers can update the snippet without a payment id.
     */
    fun updateGoldSnippet(
        paymentId: String?,
        goldSnippetType1State: GoldSnippetType1State?
    )
    /**
     * Members declared after the methods still belong to the same contract; placement has no
     * effect.
     */
    val isFetching: LiveData<Boolean?>?
    val isGoldUser: LiveData<Boolean?>?
    fun isGoldEnabled(): Boolean
}
