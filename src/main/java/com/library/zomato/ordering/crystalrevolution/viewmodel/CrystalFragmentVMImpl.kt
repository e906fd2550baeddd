/*
 * Holds the order-tracking page's state for one order, named by tabId, and hands it to the screens
 * as LiveData. A load goes to the repository; its answers flow through CrystalPollingMapper into
 * crystalResponseLiveData, and the snippet list is rebuilt by the curator from those items plus
 * the visibility, feedback and rating state kept here. Taps go through performAction or
 * handleItemAction: mask calls, tip carts, instructions and reviews reach the repository's
 * interaction service, and all else goes out as a primary action event. Answers that wait on
 * layout are run only once scrollToPosition has been called, and resetOrder, run again in
 * onCleared, stops polling and the push subscription.
 */
package com.library.zomato.ordering.crystalrevolution.viewmodel

import com.library.zomato.ordering.crystal.tips.TipsCartInitModel
import android.os.Bundle
import android.os.Handler
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.analytics5.ConsumableEvent
import app.crystal.CrystalOrderView
import app.crystal.CrystalPollingMapper
import app.crystal.InstalledAppsHelper
import app.crystal.instructions.CrystalSnippetCurator
import app.mqtt.MessageSubscriber
import app.network.Callback
import app.uikit.TrackingHelper
import app.ui.rv.data.RemoveItemFromAdapterData
import app.utils.Prefs
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.library.zomato.ordering.crystalrevolution.data.ActiveOrder
import com.library.zomato.ordering.crystalrevolution.data.AddItemToAdapterData
import com.library.zomato.ordering.crystalrevolution.data.AnnouncementData
import com.library.zomato.ordering.crystalrevolution.data.BlockerItemData
import com.library.zomato.ordering.crystalrevolution.data.CallMaskingData
import com.library.zomato.ordering.crystalrevolution.data.CrystalActionResponse
import com.library.zomato.ordering.crystalrevolution.data.CrystalResponse
import com.library.zomato.ordering.crystalrevolution.data.DeliveryBgData
import com.library.zomato.ordering.crystalrevolution.data.InstructionsDataWrapper
import com.library.zomato.ordering.crystalrevolution.data.MapData
import com.library.zomato.ordering.crystalrevolution.data.OrderDetails
import com.library.zomato.ordering.crystalrevolution.data.OrderStatusData
import com.library.zomato.ordering.crystalrevolution.data.SendInstructionsCallback
import com.library.zomato.ordering.crystalrevolution.data.interactions.DeliveryInstructionAction
import com.library.zomato.ordering.crystalrevolution.data.interactions.MaskCallAction
import com.library.zomato.ordering.crystalrevolution.data.interactions.OpenTipCartAction
import com.library.zomato.ordering.crystalrevolution.data.interactions.UpdateSectionVisibilityAction
import com.library.zomato.ordering.crystalrevolution.data.request.InstructionData
import com.library.zomato.ordering.crystalrevolution.data.snippets.dishrating.DishRatingSnippetData
import com.library.zomato.ordering.crystalrevolution.data.snippets.gold.CrystalGoldPlanTimer
import com.library.zomato.ordering.crystalrevolution.data.snippets.gold.GoldSnippetType1State
import com.library.zomato.ordering.crystalrevolution.repository.CrystalPageRepository
import com.library.zomato.ordering.feedback.FeedbackInitModel
import com.library.zomato.ordering.trackorder.repository.data.MaskedNumberApiResponse
import com.zomato.commons.network.Resource
import com.zomato.library.garsario.model.AlertData
import com.zomato.mqtt.ZMqttClient
import com.zomato.ui.android.overlay.NitroOverlayData
import com.zomato.ui.lib.data.action.ActionItemData
import com.zomato.ui.lib.data.action.AlertActionData
import com.zomato.ui.lib.data.action.MapActionData
import com.zomato.ui.lib.data.text.TextData
import com.zomato.ui.lib.organisms.BaseTrackingData
import com.zomato.ui.lib.organisms.snippets.imagetext.type33.ImageTextSnippetDataType33
import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import crystal.tracking.CrystalAnalytics
import java.util.ArrayList
import java.util.HashMap

/**
 * The view model of the crystal (order tracking) page and of its bottom sheet. The page is loaded
 * through the repository and polled while the server asks for it (CrystalPollingMapper turns each
 * answer into the page state); an MQTT channel, when the order names one, triggers a background
 * load on every message. The fields the mapper and its update closure write are the page's state;
 * the contract getters hand them to the screens.
 */
class CrystalFragmentVMImpl(
    var tabId: String,
    val repository: CrystalPageRepository,
    val curator: CrystalSnippetCurator,
    val mqttClient: ZMqttClient,
    val interactionSource: String,
    installedAppsHelper: InstalledAppsHelper?
) : ViewModel(), CrystalOrderView {

    /**
     * Builds the view model with the given tab and collaborators; the requested modelClass is not
     * checked, so it may only be used to get a CrystalFragmentVMImpl.
     */
    class ViewModelFactory(
        private val tabId: String,
        private val repository: CrystalPageRepository,
        private val curator: CrystalSnippetCurator,
        private val mqttClient: ZMqttClient,
        private val interactionSource: String,
        private val installedAppsHelper: InstalledAppsHelper?
    ) : ViewModelProvider.NewInstanceFactory() {
        /**
         * The cast is unchecked: whatever class the provider asks for, a CrystalFragmentVMImpl is
         * returned, and a mismatch fails where the caller uses the result.
         */
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            CrystalFragmentVMImpl(tabId, repository, curator, mqttClient, interactionSource, installedAppsHelper) as T
    }

    // Load and polling state, written by CrystalPollingMapper and PollingRunnable.
    var serverTimestamp: Long? = null
    /**
     * An update kept back until the sheet's layout is known; scrollToPosition runs it once and
     * clears it, and clearState drops it unrun.
     */
    var pendingUpdateAction: Function0<Unit>? = null
    /**
     * Set by scrollToPosition and cleared by clearState, so after clearState any later update
     * waits again for the next scrollToPosition.
     */
    var isUiReady = false
    /**
     * Non-null only while polling is scheduled: isPollingActive reads this, and resetOrder removes
     * it from pollingHandler and then nulls it.
     */
    var pollingRunnable: Runnable? = null
    /**
     * When set, push messages are also posted to this handler rather than to a new main-looper
     * handler.
     */
    var pollingHandler: Handler? = null
    /**
     * Both flags take the background argument of the latest loadData call.
     */
    var isBackgroundRefresh = false
    var isRefreshPaused = false
    var isTracked = false
    var isPendingActionDone = false
    /**
     * Share of the sheet height covered by the map when collapsed; getRetryCount keeps the rest,
     * so 0.5 leaves half.
     */
    var scrollFactor: Double = 0.5
    var getCrystalResponseSource: TextData? = null
    var pendingSubtitle: TextData? = null

    // What the snippet curator is given for each list: installed apps, the app checker, the
    // sections' visibility, the rating and feedback given, the dishes' ratings, the review text and
    // the restaurant's rating.
    val showMenu = HashSet<String>()
    val showHighlights: InstalledAppsHelper? = installedAppsHelper
    /**
     * Section identifier to whether it is shown: true shows, false hides. updateSectionVisibility
     * and updateOptions write it; the linked map keeps the order in which sections were first
     * named.
     */
    val selectedTab: MutableMap<String, Boolean> = LinkedHashMap()
    /**
     * Rating, comment and extra feedback of the last sendFeedback call, null until then.
     */
    var showFilters: Triple<Int?, String?, String?>? = null
    val sortOrder: MutableMap<Int, Int> = HashMap()
    var refreshCrystal: String? = null
    var selectedRating: Int = 0
    val ratingSnippetIdentifier = "RATED_RES"
    val resRatingSnippetIdentifier = "RES_RATING"

    /**
     * Full sheet height, set by scrollToPosition; it stays 0 before that, so getRetryCount returns
     * 0 until the layout reports.
     */
    private var sheetHeight = 0
    /**
     * Written by onSnippetPositionChanged and by selectTab, whichever runs last, and read back
     * through getItemCount2.
     */
    private var sheetOffset = 0
    private var selectedIndex = 0
    /**
     * First visible index from updateIndices, 0 when the array is empty.
     */
    private var scrollPosition = 0
    private var indices = IntArray(0)
    /**
     * Start of the gold plan's countdown; it begins at construction and is reset by
     * showGoldBanner, so getRemainingTime counts from the later of the two.
     */
    private var goldPlanStartTimestamp = System.currentTimeMillis()
    /**
     * Key–value pairs stored by updateState; a repeated key keeps only the newest value.
     */
    private val states = HashMap<String, String>()
    /**
     * Per-snippet gold state keyed by snippet id; a null state is stored as given rather than
     * removing the key.
     */
    private val goldSnippetStates = HashMap<String, GoldSnippetType1State?>()

    /**
     * Transformations.map runs the mapper for each value of the repository's LiveData only while
     * this result has an active observer, so without an observer the page state fields are not
     * updated. Its value is the last mapped response and stays null until the first answer is
     * mapped, which loadData, recurate and getResId all allow for.
     */
    @JvmField
    val crystalResponseLiveData: LiveData<CrystalResponse> =
        Transformations.map(repository.crystalLiveData, CrystalPollingMapper<Resource<CrystalResponse>, CrystalResponse>(this))
    /**
     * The same LiveData object as crystalResponseLiveData, so observing either sees identical
     * values.
     */
    @JvmField
    val onScrolled: LiveData<CrystalResponse> = crystalResponseLiveData

    val headerLiveData = MutableLiveData<Pair<TextData?, TextData?>>()
    val activeOrdersLiveData = MutableLiveData<List<ActiveOrder>?>()
    val trackOrderDetailsView = MutableLiveData<ConsumableEvent<Boolean>>()
    val loadingOverlayLiveData = MutableLiveData<ConsumableEvent<Boolean>>()
    val mapLiveData = MutableLiveData<MapData?>()
    val scaleAnimEvent = MutableLiveData<ConsumableEvent<Boolean>>()
    val announcementAndStatusLiveData = MutableLiveData<ConsumableEvent<Pair<AnnouncementData?, OrderStatusData?>>>()
    val snippetItemsLiveData = MutableLiveData<List<UniversalRvData>>()
    /**
     * An alias of snippetItemsLiveData: a write through either name reaches every observer of
     * both.
     */
    @JvmField
    val itemsLiveData: MutableLiveData<List<UniversalRvData>> = snippetItemsLiveData
    @JvmField
    val blockerItemsLiveData = MutableLiveData<List<BlockerItemData>>()
    val updateSectionLiveData = MutableLiveData<List<UniversalRvData?>?>()
    val noBannersLiveData = MutableLiveData<Boolean>()
    val bgLiveData = MutableLiveData<DeliveryBgData?>()
    val orderDetailsLiveData = MutableLiveData<ConsumableEvent<OrderDetails?>>()
    val hideLoaderEvent = MutableLiveData<ConsumableEvent<Boolean>>()
    /**
     * Shared with pageOverlayLiveData and returned by getOverlayData; secondaryOverlayLiveData is
     * shared with contentOverlayLiveData in the same way.
     */
    @JvmField
    val overlayLiveData = MutableLiveData<NitroOverlayData>()
    @JvmField
    val secondaryOverlayLiveData = MutableLiveData<NitroOverlayData>()
    /** The error or loader over the whole page. */
    @JvmField
    val pageOverlayLiveData: MutableLiveData<NitroOverlayData> = overlayLiveData
    /** The error or loader over the list only. */
    @JvmField
    val contentOverlayLiveData: MutableLiveData<NitroOverlayData> = secondaryOverlayLiveData
    /**
     * One flag behind loadingLiveData, getLoaderVisibility and getLoadingState; setLoadingState
     * maps null to false.
     */
    val loadingFlagLiveData = MutableLiveData<Boolean>()
    @JvmField
    val loadingLiveData: MutableLiveData<Boolean> = loadingFlagLiveData
    val errorFlagLiveData = MutableLiveData<Boolean>()
    val progressEventLiveData = MutableLiveData<ConsumableEvent<Boolean>>()
    val emptyResponseLiveData = MutableLiveData<ConsumableEvent<Boolean>>()
    @JvmField
    val itemUpdateLiveData = MutableLiveData<ConsumableEvent<UniversalRvData>>()
    /** Raised by the app-rating blocker; the page shows its rating button then. */
    val getItemsLiveData = MutableLiveData<Boolean>()
    /** A blocker's alert, shown with its actions. */
    val alertEventLiveData = MutableLiveData<ConsumableEvent<AlertActionData?>>()
    /**
     * Posted by saveInstructions when the server sends back an alert with the saved instructions.
     */
    private val alertDialogLiveData = MutableLiveData<ConsumableEvent<AlertData>>()

    private val primaryActionLiveData = MutableLiveData<ConsumableEvent<ActionItemData>>()
    private val secondaryActionLiveData = MutableLiveData<ConsumableEvent<ActionItemData>>()
    private val shareLiveData = MutableLiveData<ConsumableEvent<Bundle>>()
    private val checkoutLiveData = MutableLiveData<ConsumableEvent<Boolean>>()
    private val eventLiveData = MutableLiveData<ConsumableEvent<Pair<String, HashMap<String, String>>>>()
    private val refreshVisibility = MutableLiveData<Boolean>()
    private val buttonVisibility = MutableLiveData<Boolean>()
    private val goldPlanVisible = MutableLiveData<Boolean>()
    private val feedbackLiveData = MutableLiveData<ConsumableEvent<FeedbackInitModel>>()
    private val bundleEvents = MutableLiveData<ConsumableEvent<Bundle>>()
    private val footerItemLiveData = MutableLiveData<UniversalRvData?>()
    private val routeLiveData = MutableLiveData<Pair<MapData?, ArrayList<Int?>?>?>()
    private val mapActionsLiveData = MutableLiveData<ConsumableEvent<MapActionData?>?>()
    private val callEventLiveData = MutableLiveData<ConsumableEvent<Boolean?>?>()
    private val mapVisibleLiveData = MutableLiveData<Boolean>()
    private val bundleLiveData = MutableLiveData<ConsumableEvent<Bundle>>()
    private val maskCallLiveData = MutableLiveData<ConsumableEvent<MaskCallAction>>()
    private val addItemLiveData = MutableLiveData<ConsumableEvent<AddItemToAdapterData>>()
    private val instructionsLiveData = MutableLiveData<ConsumableEvent<InstructionsDataWrapper>>()
    private val callMaskingLiveData = MutableLiveData<CallMaskingData>()
    private val errorMessageLiveData = MutableLiveData<ConsumableEvent<String>>()
    private val toastLiveData = MutableLiveData<ConsumableEvent<String>>()
    private val alertLiveData = MutableLiveData<AlertData>()
    private val removeItemLiveData = MutableLiveData<ConsumableEvent<RemoveItemFromAdapterData>>()
    private val deliveryInstructionLiveData = MutableLiveData<ConsumableEvent<DeliveryInstructionAction>>()
    private val visibilityStream = MutableLiveData<Boolean>()
    private val retryLiveData = MutableLiveData<Void>()
    private val scrollOffset = MutableLiveData<Float>()

    /** The order's push channel: every message loads the page again in the background. */
    var unavailableItemsLiveData: MessageSubscriber? = object : MessageSubscriber {
        // Push messages can arrive off the main thread, so the reload is posted to a handler and
        // loadData runs on that handler's looper.
        override fun onMessage(topic: String, message: String) {
            // The elvis branch runs only when pollingHandler is null; a fresh main-looper handler
            // is made for each such message.
            pollingHandler?.post { loadData(true) } ?: Handler(android.os.Looper.getMainLooper()).post { loadData(true) }
        }
    }

    /**
     * Loads the page. A background load (a poll or a push) keeps the page as it is until the
     * answer comes; the app-rating blocker may be shown only once a day.
     */
    fun loadData(background: Boolean) {
        // A foreground load clears both flags, so a tap-driven load ends any paused background
        // refresh.
        isBackgroundRefresh = background
        isRefreshPaused = background
        // When the key is absent the default 0 makes the elapsed time larger than a day, so a user
        // never shown the rating blocker can see it.
        val lastRatingShown = Prefs.getLong("app_rating_validity", 0L)
        // Example: last shown 23 hours ago gives 82,800,000 ms, not over DAY_MILLIS, so false; 25
        // hours ago gives 90,000,000 ms, so true. Exactly one day also gives false.
        val canShowAppRating = System.currentTimeMillis() - lastRatingShown > DAY_MILLIS
        // The postback params of the last mapped response go back to the server; before any
        // response they are sent as an empty string.
        repository.loadCrystal(
            tabId,
            canShowAppRating,
            Prefs.getBoolean("has_rated_current_version", false),
            interactionSource,
            crystalResponseLiveData.value?.orderDetails?.postbackParams ?: "",
            background
        )
    }

    /** Reloads the page now (a tap on the sheet); see [loadData]. */
    fun refreshCrystal(background: Boolean) = loadData(background)

    /** An action that a blocker or the page hands over, run by the page's action handler. */
    fun postClickAction(action: ActionItemData?) {
        // A null action sends no event.
        action ?: return
        primaryActionLiveData.value = ConsumableEvent(action)
    }

    /** Shows or hides the sections the action names, then builds the list again. */
    fun updateSectionVisibility(action: UpdateSectionVisibilityAction, item: UniversalRvData?) {
        // A null shouldHide counts as not hidden, so the section is shown; sections with no
        // identifier are skipped and leave selectedTab unchanged.
        action.sectionVisibilityList.forEach { section ->
            section.identifier?.let { selectedTab[it] = section.shouldHide != true }
        }
        // The list is rebuilt from the current response at once, without a new load.
        recurate()
    }

    /**
     * Rebuilds the snippet list from the last response's items and every piece of filter state
     * kept here; it is called after any of that state changes.
     */
    private fun recurate() {
        // With no response mapped yet there is nothing to curate, so the list keeps its current
        // value.
        val items = crystalResponseLiveData.value?.items ?: return
        snippetItemsLiveData.value = curator.buildSnippetRvData(
            items, showMenu, showHighlights, selectedTab, showFilters, sortOrder, refreshCrystal, selectedRating
        )
    }

    /**
     * The overlay type and size codes are read by NitroOverlayData's view; each call returns a new
     * object.
     */
    fun getErrorOverlayData(): NitroOverlayData = NitroOverlayData().apply {
        overlayType = 1
        sizeType = 1
    }

    fun getLoadingOverlayData(): NitroOverlayData = NitroOverlayData().apply {
        overlayType = 2
        sizeType = 1
        progressBarType = 1
    }

    /**
     * Only the overlay type is set; every other field keeps NitroOverlayData's defaults.
     */
    fun createEmptyOverlay(): NitroOverlayData = NitroOverlayData().apply { overlayType = 0 }

    // CrystalDeliveryView

    override fun getRvItems(): LiveData<List<UniversalRvData?>?> = updateSectionLiveData

    override fun getFooterItem(): LiveData<UniversalRvData?>? = footerItemLiveData

    override fun getDeliveryBgData(): LiveData<DeliveryBgData?>? = bgLiveData

    override fun getRouteData(): LiveData<Pair<MapData?, ArrayList<Int?>?>?> = routeLiveData

    override fun getMapActions(): LiveData<ConsumableEvent<MapActionData?>?> = mapActionsLiveData

    override fun getMapData(): LiveData<MapData?> = mapLiveData

    override fun getCallEvent(): LiveData<ConsumableEvent<Boolean?>?>? = callEventLiveData

    override fun getRefreshEvent(): LiveData<ConsumableEvent<Boolean>> = scaleAnimEvent

    override fun getDismissEvent(): LiveData<ConsumableEvent<Boolean>> = emptyResponseLiveData

    override fun getMapVisibility(): LiveData<Boolean> = mapVisibleLiveData

    override fun getLoaderVisibility(): LiveData<Boolean> = loadingFlagLiveData

    /**
     * Reloads in the background, so the page stays as it is until the answer arrives.
     */
    override fun refreshDelivery() = loadData(true)

    /**
     * Written with setValue, so it must be called on the main thread.
     */
    override fun setMapVisible(isVisible: Boolean) {
        mapVisibleLiveData.value = isVisible
    }

    override fun addImageSnippet(data: ImageTextSnippetDataType33?) {
        footerItemLiveData.value = data
    }

    /** True starts a load; false only ends the refreshing state. */
    override fun setRefreshing(refreshing: Boolean) {
        // The refresh indicator follows the argument either way.
        refreshVisibility.value = refreshing
        // Refreshing starts a foreground load; the indicator is not turned off here.
        if (refreshing) loadData(false)
    }

    override fun performAction(action: ActionItemData?) {
        // The type of actionData picks the handler; an action or actionData that is null does
        // nothing.
        when (val data = action?.actionData) {
            // Any other actionData type goes out whole as a primary action event for the page's
            // own handler.
            null -> return
            is MaskCallAction -> performMaskCall(data)
            is OpenTipCartAction -> handleOpenTipCartAction(data)
            is DeliveryInstructionAction -> deliveryInstructionLiveData.value = ConsumableEvent(data)
            is UpdateSectionVisibilityAction -> updateSectionVisibility(data, null)
            else -> postClickAction(action)
        }
    }

    /**
     * The toast text is the two values joined by a comma and a space, for example "12.9, 77.6".
     */
    override fun showMessage(latitude: String, longitude: String) {
        toastLiveData.value = ConsumableEvent("$latitude, $longitude")
    }

    override fun getItemCount2(): Int = sheetOffset

    override fun getSelectedIndex(): Int = selectedIndex

    override fun getScrollPosition(): Int = scrollPosition

    /**
     * The whole array is stored, and only its first entry becomes the scroll position.
     */
    override fun updateIndices(indices: IntArray) {
        this.indices = indices
        scrollPosition = indices.firstOrNull() ?: 0
    }

    /** Handles the page's own actions; any other (a support link, a deep link) is left to the general resolver. */
    override fun handleItemAction(action: ActionItemData?, item: UniversalRvData?): Boolean {
        // Only the four action types handled here return true; everything else returns false so
        // the caller can resolve it.
        when (action?.actionData) {
            is MaskCallAction, is OpenTipCartAction, is DeliveryInstructionAction, is UpdateSectionVisibilityAction -> performAction(action)
            else -> return false
        }
        return true
    }

    /**
     * Overwrites any earlier value for the same key.
     */
    override fun updateState(key: String, value: String) {
        states[key] = value
    }

    // CrystalViewModelContract

    override fun setLoadingState(loading: Boolean?) {
        loadingFlagLiveData.value = loading ?: false
    }

    /** The sheet's collapsed offset: the part of the sheet height that the map leaves free. */
    override fun getRetryCount(): Int = (sheetHeight * (1 - scrollFactor)).toInt()

    /**
     * True from when a polling runnable is stored until resetOrder nulls it.
     */
    override fun isPollingActive(): Boolean = pollingRunnable != null

    /**
     * The review goes to the server and the list is curated again with the new feedback at once,
     * without waiting for the server's reply.
     */
    override fun sendFeedback(rating: Int, comment: String, tags: List<Int>, extraFeedback: String) {
        // Stored before the request so that recurate sees the new feedback.
        showFilters = Triple(rating, comment, extraFeedback)
        repository.interactionService.submitReview(tabId, rating, comment)
        recurate()
    }

    override fun trackEvent(data: BaseTrackingData?) {
        TrackingHelper.sendGenericTracking(data)
    }

    override fun getBundleLiveData(): LiveData<ConsumableEvent<Bundle>> = bundleLiveData

    override fun showMessage(message: String) {
        toastLiveData.value = ConsumableEvent(message)
    }

    override fun submitDishRating(snippetData: DishRatingSnippetData) {
        itemUpdateLiveData.value = ConsumableEvent(snippetData)
    }

    override fun getToggleLiveData(): LiveData<ConsumableEvent<Boolean>> = loadingOverlayLiveData

    override fun getMaskCallLiveData(): LiveData<ConsumableEvent<MaskCallAction>> = maskCallLiveData

    override fun getAddItemToAdapterLiveData(): LiveData<ConsumableEvent<AddItemToAdapterData>> = addItemLiveData

    /** The tip cart opens with the action's amount and tip kind. */
    override fun handleOpenTipCartAction(action: OpenTipCartAction) {
        // The tips sheet reads its order under "extra_data", as the newer tracking page builds it.
        val orderDetails = crystalResponseLiveData.value?.orderDetails
        // Sent as a one-shot bundle event; the tip defaults to 0.0 and the default-tip flag to
        // false when the action leaves them null, and resId and status are null before any
        // response.
        bundleLiveData.value = ConsumableEvent(Bundle().apply {
            putSerializable("extra_data", TipsCartInitModel(tabId, action.amount ?: 0.0, orderDetails?.resId,
                orderDetails?.status?.toString(), action.defaultTipFlag ?: false, null, action.isCustomTip))
        })
    }

    /**
     * Emits the item itself as an update event; alpha is not stored here.
     */
    override fun setItemAlpha(item: UniversalRvData, alpha: Float) {
        itemUpdateLiveData.value = ConsumableEvent(item)
    }

    /**
     * Overwrites the offset that selectTab may have set.
     */
    override fun onSnippetPositionChanged(position: Int) {
        sheetOffset = position
    }

    override fun getInstructionsLiveData(): LiveData<ConsumableEvent<InstructionsDataWrapper>> = instructionsLiveData

    /**
     * A null alert is ignored; a non-null one replaces the current value, so a new observer also
     * receives it.
     */
    override fun showAlert(alert: AlertData?, cancelable: Boolean) {
        alert?.let { alertLiveData.value = it }
    }

    override fun getItemUpdateLiveData(): LiveData<ConsumableEvent<UniversalRvData>> = itemUpdateLiveData

    /**
     * 0 before the first curation.
     */
    override fun getItemCount(): Int = snippetItemsLiveData.value?.size ?: 0

    override fun getCallMaskingLiveData(): LiveData<CallMaskingData> = callMaskingLiveData

    /**
     * The cast only changes the declared element type: a null payload in alertEventLiveData still
     * reaches observers as null.
     */
    @Suppress("UNCHECKED_CAST")
    override fun getAlertActionLiveData(): LiveData<ConsumableEvent<AlertActionData>> =
        alertEventLiveData as LiveData<ConsumableEvent<AlertActionData>>

    override fun getErrorLiveData(): LiveData<ConsumableEvent<String>> = errorMessageLiveData

    /** The masked number is fetched for the call; without one the plain number is called. */
    override fun performMaskCall(actionData: MaskCallAction) {
        // Without a number or a mask type no event is sent and no request is made.
        val number = actionData.number ?: return
        val type = actionData.maskCallType ?: return
        // The action is emitted before the request, so the page can respond while the masked
        // number is fetched.
        maskCallLiveData.value = ConsumableEvent(actionData)
        // The mask type goes to the service by its enum name.
        repository.interactionService.fetchMaskedNumber(tabId, number, type.name, object : Callback<MaskedNumberApiResponse?> {
            override fun onSuccess(t: MaskedNumberApiResponse?) {
                // postValue, because the callback may come on a thread other than the main one.
                callMaskingLiveData.postValue(CallMaskingData(number, t, type))
            }

            override fun onFailure(t: Throwable?) {
                // A failure posts the same data with no response, so the observer gets one answer
                // either way and can fall back to the plain number.
                callMaskingLiveData.postValue(CallMaskingData(number, null, type))
            }
        })
    }

    override fun getToastLiveData(): LiveData<ConsumableEvent<String>> = toastLiveData

    override fun getAlertLiveData(): LiveData<AlertData> = alertLiveData

    override fun getRatingLiveData(): LiveData<ConsumableEvent<RemoveItemFromAdapterData>> = removeItemLiveData

    override fun getDeliveryInstructionLiveData(): LiveData<ConsumableEvent<DeliveryInstructionAction>> = deliveryInstructionLiveData

    /**
     * Only the instruction list is sent, under the current tabId.
     */
    override fun saveInstructions(instructions: String, restaurantInstructionId: MutableList<InstructionData>) {
        repository.interactionService.sendInstructions(tabId, restaurantInstructionId, object : SendInstructionsCallback {
            override fun onSendInstructionsSuccess(alertData: AlertData?) {
                // The alert is shown only if the server returned one; the reload follows either
                // way.
                alertData?.let { alertDialogLiveData.postValue(ConsumableEvent(it)) }
                // A background reload so the page picks up the saved instructions.
                loadData(true)
            }

            override fun onSendInstructionsFail(exception: Throwable?) {
                // Null exceptions or messages become an empty string, so an event is still posted.
                errorMessageLiveData.postValue(ConsumableEvent(exception?.message ?: ""))
            }
        })
    }

    /**
     * The cast removes the nullability of both halves of the pair; nulls stored in the pair still
     * reach observers as null.
     */
    @Suppress("UNCHECKED_CAST")
    override fun getAnnouncementLiveData(): LiveData<ConsumableEvent<Pair<AnnouncementData, OrderStatusData>>> =
        announcementAndStatusLiveData as LiveData<ConsumableEvent<Pair<AnnouncementData, OrderStatusData>>>

    override fun getAlertDialogLiveData(): LiveData<ConsumableEvent<AlertData>> = alertDialogLiveData

    override fun getBlockerItemsLiveData(): LiveData<List<BlockerItemData>> = blockerItemsLiveData

    override fun getProgressLiveData(): LiveData<ConsumableEvent<Boolean>> = progressEventLiveData

    override fun getVisibilityStream(): MutableLiveData<Boolean> = visibilityStream

    override fun getRetryLiveData(): LiveData<Void> = retryLiveData

    override fun getItemsLiveData(): LiveData<List<UniversalRvData>> = snippetItemsLiveData

    override fun getScrollOffset(): MutableLiveData<Float> = scrollOffset

    // CrystalOrderView

    override fun getShareEvents(): LiveData<ConsumableEvent<Bundle>> = shareLiveData

    /**
     * Backed by trackOrderDetailsView, which nothing in this class writes.
     */
    override fun getToastEvent(): LiveData<ConsumableEvent<Boolean>> = trackOrderDetailsView

    /**
     * This reads the Boolean property named getItemsLiveData, not the list getter of the same
     * name. Null maps to false, and each call returns a new mapped LiveData.
     */
    override fun getRatingEvent(): LiveData<ConsumableEvent<Boolean>> =
        Transformations.map(getItemsLiveData) { ConsumableEvent(it == true) }

    @Suppress("UNCHECKED_CAST")
    override fun getOrderDetails(): LiveData<ConsumableEvent<OrderDetails>> =
        orderDetailsLiveData as LiveData<ConsumableEvent<OrderDetails>>

    override fun getCancelEvent(): LiveData<ConsumableEvent<Boolean>> = hideLoaderEvent

    override fun getCheckoutEvent(): LiveData<ConsumableEvent<Boolean>> = checkoutLiveData

    override fun getSecondaryAction(): LiveData<ConsumableEvent<ActionItemData>> = secondaryActionLiveData

    /**
     * The current tab id, which selectOrder can change.
     */
    override fun getOrderTag(): String = tabId

    override fun getCrystalResponse(): LiveData<CrystalResponse> = crystalResponseLiveData

    /**
     * The repository's LiveData is passed through without mapping.
     */
    override fun getActionResponse(): LiveData<CrystalActionResponse> = repository.actionResponseLiveData

    /**
     * Empty string when no response is mapped yet or the order has no resId.
     */
    override fun getResId(): String = crystalResponseLiveData.value?.orderDetails?.resId?.toString() ?: ""

    @Suppress("UNCHECKED_CAST")
    override fun getTitleTexts(): LiveData<Pair<TextData, TextData>> = headerLiveData as LiveData<Pair<TextData, TextData>>

    override fun getOverlayData(): LiveData<NitroOverlayData> = overlayLiveData

    override fun getEventData(): LiveData<ConsumableEvent<Pair<String, HashMap<String, String>>>> = eventLiveData

    override fun getRefreshVisibility(): LiveData<Boolean> = refreshVisibility

    override fun getLoadingState(): LiveData<Boolean> = loadingFlagLiveData

    override fun getButtonVisibility(): LiveData<Boolean> = buttonVisibility

    override fun getErrorVisibility(): LiveData<Boolean> = errorFlagLiveData

    override fun getGoldPlanVisible(): LiveData<Boolean> = goldPlanVisible

    override fun getPrimaryAction(): LiveData<ConsumableEvent<ActionItemData>> = primaryActionLiveData

    override fun getSecondaryOverlayData(): LiveData<NitroOverlayData> = secondaryOverlayLiveData

    override fun getFeedbackInit(): LiveData<ConsumableEvent<FeedbackInitModel>> = feedbackLiveData

    @Suppress("UNCHECKED_CAST")
    override fun getActiveOrders(): LiveData<List<ActiveOrder>> = activeOrdersLiveData as LiveData<List<ActiveOrder>>

    override fun getBundleEvents(): LiveData<ConsumableEvent<Bundle>> = bundleEvents

    /** Another of the user's active orders: the page switches to it and loads it. */
    override fun selectOrder(order: ActiveOrder?) {
        // An order without a tab id is ignored.
        val newTabId = order?.orderDetails?.tabId ?: return
        // Selecting the order already shown neither reloads nor resets tracking.
        if (newTabId == tabId) return
        tabId = newTabId
        // The new order has not been tracked yet, so its page view can be tracked again.
        isTracked = false
        loadData(false)
    }

    /**
     * The plan's time left from its duration in seconds, counted from when the plan was shown; a
     * plan without a timer has none left.
     */
    override fun getRemainingTime(goldPlanData: CrystalGoldPlanTimer?): Long {
        // Seconds become milliseconds; a null plan or duration gives 0.
        val durationMillis = (goldPlanData?.duration ?: 0) * 1000L
        // Example: a 300 s duration gives 300,000 ms; if 120,000 ms have passed since the start,
        // 180,000 is left. Past the end the result stays at 0 instead of going negative.
        return (durationMillis - (System.currentTimeMillis() - goldPlanStartTimestamp)).coerceAtLeast(0L)
    }

    /**
     * Hides the banner first, then reloads in the background so the page reflects the expired
     * plan.
     */
    override fun expireGoldPlan() {
        goldPlanVisible.value = false
        loadData(true)
    }

    override fun showGoldBanner() {
        // The countdown restarts each time the banner is shown.
        goldPlanStartTimestamp = System.currentTimeMillis()
        goldPlanVisible.value = true
    }

    override fun hideGoldBanner() {
        goldPlanVisible.value = false
    }

    /** An app update is offered when one is available, at most once a day. */
    override fun shouldShowAction(action: AppUpdateInfo): Boolean {
        // A missing key defaults to 0, so the time check passes when the prompt has never been
        // shown.
        val lastShown = Prefs.getLong("in_app_shown_time", 0L)
        // Both must hold: an update must be available and more than a day must have passed since
        // the last prompt.
        return action.updateAvailability() == UPDATE_AVAILABLE &&
            System.currentTimeMillis() - lastShown > DAY_MILLIS
    }

    /** The named sections are hidden from the list. */
    override fun updateOptions(rvList: List<String>) {
        // Names not yet in the map are added as hidden; repeated names change nothing more.
        rvList.forEach { selectedTab[it] = false }
        recurate()
    }

    /**
     * The same position becomes both the selected index and the offset that getItemCount2 returns.
     */
    override fun selectTab(pos: Int) {
        selectedIndex = pos
        sheetOffset = pos
    }

    override fun trackScreenView() {
        val orderDetails = crystalResponseLiveData.value?.orderDetails
        // Nothing is tracked when the analytics instance is null; resId and status are null before
        // any response.
        CrystalAnalytics.instance?.trackPageViewed(tabId, orderDetails?.resId, orderDetails?.status?.name, false)
    }

    override fun hideProgress() {
        progressEventLiveData.value = ConsumableEvent(false)
    }

    /** Polling and the push channel stop. */
    override fun resetOrder() {
        // The callback is removed before the reference is dropped; once pollingRunnable is null it
        // could no longer be removed.
        pollingRunnable?.let { pollingHandler?.removeCallbacks(it) }
        pollingRunnable = null
        // Unsubscribes the push listener from the MQTT client; the subscriber field itself stays
        // set.
        unavailableItemsLiveData?.let { mqttClient.unsubscribe(it) }
    }

    /**
     * After this, updates wait again until the next scrollToPosition.
     */
    override fun clearState() {
        pendingUpdateAction = null
        isUiReady = false
    }

    override fun updateGoldSnippet(snippetId: String, goldSnippetType1State: GoldSnippetType1State?) {
        goldSnippetStates[snippetId] = goldSnippetType1State
    }

    /**
     * A retry loads in the foreground.
     */
    override fun retryLoad() = loadData(false)

    /** The next visit tracks the page again. */
    override fun reloadOrder() {
        // Both are cleared, so the next answer is handled as if none had been seen before.
        isTracked = false
        serverTimestamp = null
    }

    /** The sheet's full height; the page is ready for the answers that waited for it. */
    override fun scrollToPosition(position: Int) {
        // The value is stored as the sheet's height, which getRetryCount reads for the collapsed
        // offset.
        sheetHeight = position
        isUiReady = true
        // The held-back update runs only now, once the height is known.
        pendingUpdateAction?.invoke()
        // Cleared after running so the same update cannot run twice.
        pendingUpdateAction = null
    }

    override fun dismissDialog() {
        // Emits a one-shot checkout event with true.
        checkoutLiveData.value = ConsumableEvent(true)
    }

    override fun onCleared() {
        // Stops polling and the push subscription before the view model is torn down, so no reload
        // runs after it is cleared.
        resetOrder()
        super.onCleared()
    }

    companion object {
        /**
         * One day in milliseconds, 86,400,000, shared by the app-rating and app-update checks.
         */
        private const val DAY_MILLIS = 24 * 60 * 60 * 1000L
        /** UpdateAvailability.UPDATE_AVAILABLE of the Play core library. */
        private const val UPDATE_AVAILABLE = 2
    }
}
