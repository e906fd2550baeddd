/*
 * Declares what the V2 crystal page's view model offers its view on top of
 * CrystalOrderPageActions: a set of observable streams plus command methods. Most streams are
 * LiveData, split between those wrapping each value in a ConsumableEvent and those carrying a
 * plain value; one is a coroutine SharedFlow and one is a MutableLiveData that holders can write
 * to. The view registers its callback, observes the streams it needs and calls the commands; the
 * contract fixes no other call order.
 */
package app.ordering.library.common.crystal.contract

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.analytics5.ConsumableEvent
import app.ordering.library.common.crystal.curator.CrystalViewCallback
import com.library.zomato.ordering.crystalrevolution.data.CrystalActionResponse
import com.library.zomato.ordering.crystalrevolution.data.DeliveryBgData
import com.library.zomato.ordering.crystalrevolution.data.InstructionsDataWrapper
import com.library.zomato.ordering.crystalrevolution.data.OrderDetails
import com.library.zomato.ordering.crystalrevolution.data.interactions.DeliveryInstructionAction
import com.library.zomato.ordering.crystalrevolution.data.interactions.MaskCallAction
import com.library.zomato.ordering.crystalrevolution.snippets.type6.CrystalSnippetDataType6
import com.library.zomato.ordering.crystalrevolution.util.RVType
import com.library.zomato.ordering.crystalrevolutionNew.data.AdapterEventData
import com.library.zomato.ordering.feedback.FeedbackInitModel
import com.library.zomato.ordering.home.data.CopyToClipboardData
import com.zomato.commons.ZLatLng
import com.zomato.library.garsario.model.AlertData
import com.zomato.ui.android.overlay.NitroOverlayData
import com.zomato.ui.lib.data.action.ActionItemData
import com.zomato.ui.lib.data.action.AlertActionData
import com.zomato.ui.lib.data.action.MapActionData
import com.zomato.ui.lib.data.image.AnimationData
import com.zomato.ui.lib.data.image.ImageData
import com.zomato.ui.lib.data.text.TextData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import kotlinx.coroutines.flow.SharedFlow

import app.crystal.order.contract.CrystalOrderPageActions

/**
 * The V2 crystal page's view model contract: the order page's actions (CrystalOrderPageActions)
 * and the streams and calls that the view model's own observers, closures and sheet use.
 */
interface CrystalActionListener : CrystalOrderPageActions {
    fun isGoldPlanTimerRunning(): Boolean
    /**
     * One of two overlay streams, with getRetryOverlay; both may emit null, so observers must
     * handle an absent overlay.
     */
    fun getLastLoadedCacheOverlay(): LiveData<NitroOverlayData?>
    fun getMapRefreshEvents(): LiveData<ConsumableEvent<Boolean?>?>
    fun getErrorMessageEvents(): LiveData<ConsumableEvent<String?>?>
    fun onCarouselSnippetCrossClicked()
    fun getTipCartBundleEvents(): LiveData<ConsumableEvent<Bundle?>?>
    fun getTabId(): String
    fun getFeedbackEvents(): LiveData<ConsumableEvent<FeedbackInitModel?>?>
    fun getTitleSubtitleData(): LiveData<Pair<TextData?, TextData?>?>
    fun getAnimationEvents(): LiveData<ConsumableEvent<AnimationData?>?>
    fun getActionResponse(): LiveData<CrystalActionResponse?>
    /**
     * Unlike most event streams here, neither the event nor the wrapped MaskCallAction is declared
     * nullable, so observers need no null checks for this one.
     */
    fun getMaskCallEvents(): LiveData<ConsumableEvent<MaskCallAction>>
    fun getMapLoadingEvents(): LiveData<ConsumableEvent<Boolean?>?>
    fun hideSections(identifierList: List<String>)
    fun clearAppInstallationChecker()
    fun getUniversalRvItemData(): LiveData<UniversalRvData?>
    fun getLocationEvents(): LiveData<ConsumableEvent<ZLatLng?>?>
    fun getActionEvents(): LiveData<ConsumableEvent<ActionItemData?>?>
    fun getDeliveryBgData(): LiveData<DeliveryBgData?>
    fun getCopyToClipboardEvents(): LiveData<ConsumableEvent<CopyToClipboardData>?>
    fun getViewCallback(): CrystalViewCallback?
    fun getOverlayVisibility(): LiveData<Boolean>
    fun getImageDataLiveData(): LiveData<ImageData?>
    fun getActionItemEvents(): LiveData<ConsumableEvent<ActionItemData?>?>
    fun setMapRouteVisible(canShow: Boolean)
    fun getMapActionEvents(): LiveData<ConsumableEvent<MapActionData?>?>
    fun getPaymentEvents(): LiveData<ConsumableEvent<Bundle?>?>
    fun getTopTrackerData(): LiveData<CrystalSnippetDataType6?>
    /**
     * A plain Boolean state, separate from getRefreshEvents, which wraps a nullable Boolean in a
     * ConsumableEvent.
     */
    fun getRefreshRequiredData(): LiveData<Boolean>
    fun getCartEvents(): LiveData<ConsumableEvent<OrderDetails?>?>
    fun getRatingSubmittedEvents(): LiveData<ConsumableEvent<Boolean>>
    fun getNotifyRvItemEvents(): LiveData<ConsumableEvent<Boolean>>
    fun getProgressEvents(): LiveData<ConsumableEvent<Boolean?>?>
    fun getToggleEvents(): LiveData<ConsumableEvent<Boolean>>
    /**
     * Typed as LiveData<Void>, so it carries no usable value: observers react only to the emission
     * itself.
     */
    fun getRefreshViewEvents(): LiveData<Void>
    /**
     * The only stream typed as MutableLiveData, so holders of this interface can set its value as
     * well as observe it.
     */
    fun getLoadingFlowData(): MutableLiveData<Boolean>
    /**
     * Takes a single nullable identifier, while hideSections takes a non-null list of identifiers.
     */
    fun requestRvItemRefresh(identifier: String?)
    fun getCarouselEnabledEvents(): LiveData<ConsumableEvent<Boolean>>
    fun getBottomSheetExpandedEvents(): LiveData<ConsumableEvent<Boolean>>
    fun isGoldActive(): Boolean
    fun getDeliveryInstructionEvents(): LiveData<ConsumableEvent<DeliveryInstructionAction?>?>
    /**
     * Returns a Boolean for an action item, the row data it came from and the list type; all three
     * arguments may be null.
     */
    fun handleActionItem(actionItemData: ActionItemData?, data: UniversalRvData?, rvType: RVType?): Boolean
    /**
     * A SharedFlow, so it is collected from a coroutine rather than observed with a lifecycle
     * Observer; the contract does not say whether it replays past values.
     */
    fun getAdapterEvents(): SharedFlow<AdapterEventData>
    fun getCollapsedState(): LiveData<Boolean?>
    /**
     * The coordinates arrive as strings, not numbers, so callers pass them already formatted.
     */
    fun onShareLocationClicked(latitude: String, longitude: String)
    fun getMapVisibility(): LiveData<Boolean?>
    fun onGoldTimerExpired()
    fun getTimerInterval(): Int
    fun getRefreshEvents(): LiveData<ConsumableEvent<Boolean?>?>
    fun getItemClickEvents(): LiveData<ConsumableEvent<UniversalRvData>>
    fun getCheckoutBundleEvents(): LiveData<ConsumableEvent<Bundle>>
    fun getLoadingEvents(): LiveData<ConsumableEvent<Boolean?>?>
    fun getSelectedTab(): Int
    fun getBottomSheetItems(): LiveData<List<UniversalRvData>>
    fun getInstructionsEvents(): LiveData<ConsumableEvent<InstructionsDataWrapper?>?>
    fun getRetryEvents(): LiveData<ConsumableEvent<Boolean?>?>
    fun getAlertActionEvents(): LiveData<ConsumableEvent<AlertActionData>>
    fun subscribeToMqtt()
    fun getTimelineVisibility(): LiveData<Boolean>
    fun onActionClicked(data: ActionItemData?)
    fun markCarouselSnippetShown()
    fun shouldUseLiveLocationStream(): Boolean
    /**
     * Accepts null, so a view can drop its registration; getViewCallback is nullable to match.
     */
    fun setViewCallback(callback: CrystalViewCallback?)
    fun getActionItemData(): LiveData<ActionItemData>
    fun getToastMessageEvents(): LiveData<ConsumableEvent<String>>
    fun getMaskedNumberEvents(): LiveData<ConsumableEvent<String?>>
    fun getMapBottomPadding(): Int
    fun refreshView()
    fun getRetryOverlay(): LiveData<NitroOverlayData?>
    fun getAlertEvents(): LiveData<ConsumableEvent<AlertData>>
}
