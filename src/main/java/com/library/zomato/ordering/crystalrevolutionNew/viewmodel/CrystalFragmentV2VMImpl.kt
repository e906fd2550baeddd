/*
 * Holds the state of the tracking page for one order, keyed by tabID, and turns the repository's
 * streams (the page response, tracking payloads, action responses, alerts and call masking) into
 * LiveData that the page, its bottom sheet and its map observe, while running the actions those
 * views hand back. The page response reaches crystalResponseLiveData through
 * CrystalResponseHandler, and most methods read order details and snippet lists from its current
 * value, so they do little until a response has arrived. Tracking payloads patch the top tracker,
 * the collapsed timeline and the map's markers and paths in place and then re-post them. Showing
 * and hiding sections flips snippetConfig.shouldHide on the response items and launches coroutines
 * on viewModelScope, and resetOrder rebuilds the sheet list through the mapper. Observers added in
 * init to the repository and the event bus stay until onCleared removes them; onCleared also keeps
 * or drops the stored gold plan timer.
 */
package com.library.zomato.ordering.crystalrevolutionNew.viewmodel

import android.os.Bundle

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope

import com.google.android.play.core.appupdate.AppUpdateInfo
import com.library.zomato.ordering.common.JumboPerfTrace
import com.library.zomato.ordering.common.OrderSDK
import com.library.zomato.ordering.crystal.tips.TipsCartInitModel
import com.library.zomato.ordering.crystal.v4.response.NextPageDataSelectPaymentMethod
import com.library.zomato.ordering.crystalrevolution.data.ActiveOrder
import com.library.zomato.ordering.crystalrevolution.data.BlockerItemData
import com.library.zomato.ordering.crystalrevolution.data.BusinessType
import com.library.zomato.ordering.crystalrevolution.data.CallMaskingData
import com.library.zomato.ordering.crystalrevolution.data.CrystalActionResponse
import com.library.zomato.ordering.crystalrevolution.data.CrystalSnippetItemsData
import com.library.zomato.ordering.crystalrevolution.data.DeliveryBgData
import com.library.zomato.ordering.crystalrevolution.data.InstructionBottomSheetType
import com.library.zomato.ordering.crystalrevolution.data.InstructionsDataWrapper
import com.library.zomato.ordering.crystalrevolution.data.MapData
import com.library.zomato.ordering.crystalrevolution.data.MarkerType
import com.library.zomato.ordering.crystalrevolution.data.MqttCrystalTrackingMessagePayload
import com.library.zomato.ordering.crystalrevolution.data.OrderDetails
import com.library.zomato.ordering.crystalrevolution.data.OrderStatus
import com.library.zomato.ordering.crystalrevolution.data.interactions.AddCookingInstructionAction
import com.library.zomato.ordering.crystalrevolution.data.interactions.AddDeliveryInstructionAction
import com.library.zomato.ordering.crystalrevolution.data.interactions.CallAction
import com.library.zomato.ordering.crystalrevolution.data.interactions.CrystalActionApiData
import com.library.zomato.ordering.crystalrevolution.data.interactions.DeliveryInstructionAction
import com.library.zomato.ordering.crystalrevolution.data.interactions.MaskCallAction
import com.library.zomato.ordering.crystalrevolution.data.interactions.OpenAppRatingAction
import com.library.zomato.ordering.crystalrevolution.data.interactions.OpenGalleryActionData
import com.library.zomato.ordering.crystalrevolution.data.interactions.OpenTipCartAction
import com.library.zomato.ordering.crystalrevolution.data.interactions.RateDishAction
import com.library.zomato.ordering.crystalrevolution.data.interactions.UpdateSectionVisibilityAction
import com.library.zomato.ordering.crystalrevolution.data.request.InstructionData
import com.library.zomato.ordering.crystalrevolution.data.snippets.dishrating.DishRatingSnippetData
import com.library.zomato.ordering.crystalrevolution.data.snippets.gold.CrystalGoldPlanTimer
import com.library.zomato.ordering.crystalrevolution.data.snippets.gold.GoldSnippetDataType1
import com.library.zomato.ordering.crystalrevolution.data.snippets.gold.GoldSnippetType1State
import com.library.zomato.ordering.crystalrevolution.data.snippets.resrating.RestaurantRatingSnippetData
import com.library.zomato.ordering.crystalrevolution.snippets.type1.CrystalSnippetDataType1
import com.library.zomato.ordering.crystalrevolution.snippets.type6.CrystalSnippetDataType6
import com.library.zomato.ordering.crystalrevolution.util.RVType
import com.library.zomato.ordering.crystalrevolutionNew.data.AdapterEventData
import com.library.zomato.ordering.crystalrevolutionNew.data.CrystalResponseV2
import com.library.zomato.ordering.feedback.FeedbackInitModel
import com.library.zomato.ordering.home.data.CopyToClipboardData
import com.library.zomato.ordering.orderForSomeOne.view.ObriRaActivity
import com.zomato.commons.ZLatLng
import com.zomato.commons.logging.ZCrashLogger
import com.zomato.library.garsario.model.AlertData
import com.zomato.mqtt.ZMqttClient
import com.zomato.ui.android.overlay.NitroOverlayData
import com.zomato.ui.lib.data.TagData
import com.zomato.ui.lib.data.action.ActionItemData
import com.zomato.ui.lib.data.action.AlertActionData
import com.zomato.ui.lib.data.action.DeeplinkActionData
import com.zomato.ui.lib.data.action.MapActionData
import com.zomato.ui.lib.data.action.PostOrderReviewActionData
import com.zomato.ui.lib.data.button.ButtonData
import com.zomato.ui.lib.data.image.AnimationData
import com.zomato.ui.lib.data.image.ImageData
import com.zomato.ui.lib.data.text.TextData
import com.zomato.ui.lib.organisms.BaseTrackingData
import com.zomato.ui.lib.organisms.snippets.accordion.type1.TimelineItem
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse
import com.zomato.ui.lib.organisms.snippets.timeline.type1.TimelineDataType1
import com.zomato.ui.lib.organisms.snippets.viewpager.type6.ViewPagerSnippetType6Data
import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import com.zomato.zdatakit.restaurantModals.ZPhotoDetails
import crystal.snippets.DownloadInvoiceHelper

import app.events.Event
import app.events.EventBusImpl
import app.base.commons.helpers.AppInfoHelper
import app.common.network.parser.BaseGsonParser
import app.config.token.NetworkUtils
import app.analytics5.ConsumableEvent
import app.analytics5.SingleLiveEvent
import app.utils.BasePreferencesManager
import app.mqtt.MessageSubscriber
import app.zalvorix.ZalvoRixManager
import app.uikit.TrackingHelper as CrystalTracker
import app.crystal.InstalledAppsHelper as CrystalFilterState
import app.ordering.library.common.base.helpers.CrystalWidgetCommunication
import crystal.tracking.CrystalAnalytics
import app.ordering.library.common.crystal.contract.CrystalActionListener
import app.ordering.library.common.crystal.curator.CrystalViewCallback
import app.crystal.data.mapper.CrystalDataMapper
import crystal.tracking.repository.CrystalTrackingRepository
import app.feedback.review.StringMapTypeToken
import app.location.KeyProviderBravo
import app.location.KeyProviderDelta
import app.location.PageKeyProviderF

import f.j.b.f.h.a.um

import java.util.concurrent.atomic.AtomicReference

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch

import unnamed.RefreshClickListener

/**
 * tabID names the order in every repository call, preference key and analytics event made here.
 * appInstallationChecker is passed to every curator.buildRvData call and becomes null after
 * clearAppInstallationChecker.
 */
class CrystalFragmentV2VMImpl(internal var tabID: String, private val repository: CrystalTrackingRepository, internal val curator: CrystalDataMapper, internal val mqttClient: ZMqttClient, private var interactionSource: String, internal var appInstallationChecker: CrystalFilterState?) :

    ViewModel(),
    CrystalActionListener {

    /**
     * Set only by setGoldActive; while true, setSelectedPlan posts no padding, and the value is
     * passed to every buildRvData call and read by showBanner.
     */
    private var goldActive = false
    /**
     * carouselItemId and carouselItemFlag change only through updateCarousalGalleryCurrentItemId,
     * which stores them only when the media flag is exactly false, so carouselItemFlag is either
     * null or false.
     */
    var carouselItemId: String? = null
    var carouselItemFlag: Boolean? = null
    /**
     * Written by setLoading as the inverse of its argument: setLoading(false) leaves this true,
     * setLoading(true) leaves it false.
     */
    var isNotRefreshing = false
    /**
     * Sheet height from setCurrentTab (also reached through setSheetHeight); with peekRatio, it
     * gives the resting sheet height used as map padding, e.g. 0.5 and 1200 give 600.
     */
    private var mapHeight = 0
    internal var titleText: TextData? = null
    internal var subtitleText: TextData? = null
    /**
     * Run at most once: setMapRouteVisible invokes it and then sets it to null, so a callback set
     * later waits for the next call.
     */
    var callbackFunction: (() -> Unit)? = null
    var isMapLoaded: Boolean = false
    /** Set once the first response is applied; page views are tracked from the next one on. */
    var isReady: Boolean = false
    private var selectedPosition = 0
    private var viewCallback: CrystalViewCallback? = null
    /**
     * Flipped on each dismissOverlay call; its value before the flip decides the collapsed state
     * and toggle event that call emits.
     */
    private var isExpanded = false
    /**
     * Set to true once, by onGoldTimerExpired; after that, setItemOffset reports the gold
     * snippet's fallback state and updateGoldSnippet sends true as the plan state.
     */
    private var isFallbackShown = false
    /**
     * Zero until getRemainingTime reads the stored start time; onCleared writes it back only when
     * it is above zero.
     */
    private var goldPlanStartTimestamp: Long = 0
    /**
     * One flag shared by the gold snippet and the type-6 pager, so only the first of them to pass
     * the scroll threshold sends an impression for this instance.
     */
    private var isImpressionSent: Boolean = false
    /**
     * isChatSupportOpened and isCallClicked are each reported in the other's analytics event (call
     * tracking and chat tracking); neither is reset here.
     */
    private var isChatSupportOpened: Boolean = false
    private var isCallClicked = false

    /**
     * Fraction of the sheet height kept out of the padding: (1 - peekRatio) * mapHeight gives the
     * bottom padding.
     */
    var peekRatio: Double = 0.5
    val appRatingShownKey = "ZALVORIX_APP_RATING_SHOWN_TIMESTAMP"
    /**
     * Holds the names of analytics events already sent, so updateGoldSnippet sends the gold
     * snippet view event once per instance.
     */
    private val viewedEvents = HashSet<String>()
    /**
     * Passed unchanged to every buildRvData call; nothing in this class adds to it.
     */
    val hiddenSectionIds = HashSet<String>()
    /**
     * Cached show/hide choices by section identifier, kept in insertion order;
     * updateSectionVisibility fills it and setLoading(true) clears it before the refresh.
     */
    val sectionVisibilityMap: MutableMap<String, Boolean> = LinkedHashMap()
    /**
     * setItemOffset sends an impression only once the offset reaches this value; 49.9 sends
     * nothing, 50 sends it.
     */
    private val scrollThreshold = 50f
    val ratedResTag = "RATED_RES"
    val resRatingTag = "RES_RATING"
    /**
     * Written to preferences under appRatingShownKey when an app-rating action carries the
     * refreshZalvorix secondary action; null skips the write.
     */
    var appRatingShownTime: Long? = 0
    val refreshZalvorix = "refresh_zalvorix"
    val riderRatingTag = "RIDER_RATING"
    /**
     * Only stored by setTimerInterval and returned by getTimerInterval; no other code here reads
     * it.
     */
    private var maxItemCount = 4

    override val rvItemsList = MutableLiveData<List<UniversalRvData>?>()
    override val universalRvItem: MutableLiveData<UniversalRvData?> = MutableLiveData()
    override val imageData: MutableLiveData<ImageData?> = MutableLiveData()
    val snippetType1: MutableLiveData<TimelineDataType1?> = MutableLiveData()
    override val progressEvent: MutableLiveData<ConsumableEvent<Boolean?>?> = MutableLiveData()
    override val locationEvent: MutableLiveData<ConsumableEvent<ZLatLng?>?> = MutableLiveData()
    val refreshRequired: MutableLiveData<Boolean> = MutableLiveData()
    override val snippetType6: MutableLiveData<CrystalSnippetDataType6?> = MutableLiveData()
    val deliveryBg: MutableLiveData<DeliveryBgData?> = MutableLiveData()
    /**
     * Nothing here sets a new value; the tracking observer mutates the current MapData in place
     * and re-posts it through mapPaddingLiveData.
     */
    val mapDataLiveData = MutableLiveData<MapData?>()
    /**
     * Pairs the map data with a padding list; setSelectedPlan sets new padding, while tracking
     * payloads re-post the same map data with whatever padding was last posted.
     */
    private val mapPaddingLiveData = MutableLiveData<Pair<MapData?, ArrayList<Int>?>?>()
    private val mapVisibleLiveData = MutableLiveData<Boolean?>()
    private val mapActionLiveData = MutableLiveData<ConsumableEvent<MapActionData?>?>()
    val maskedNumberLiveData: MutableLiveData<ConsumableEvent<String?>> = MutableLiveData()
    val maskCallLiveData: MutableLiveData<ConsumableEvent<MaskCallAction>> = MutableLiveData()
    val bottomSheetItemsLiveData: MutableLiveData<List<UniversalRvData>> = MutableLiveData()
    val tipCartBundleLiveData: MutableLiveData<ConsumableEvent<Bundle?>?> = MutableLiveData()
    val actionItemEventLiveData: MutableLiveData<ConsumableEvent<ActionItemData?>?> = MutableLiveData()
    val instructionsLiveData: MutableLiveData<ConsumableEvent<InstructionsDataWrapper?>?> = MutableLiveData()
    val deliveryInstructionLiveData: MutableLiveData<ConsumableEvent<DeliveryInstructionAction?>?> = MutableLiveData()
    val textData: MutableLiveData<Pair<TextData?, TextData?>?> = MutableLiveData()
    override val buttonData = MutableLiveData<ButtonData?>()
    /**
     * Exposed as activeOrders; orderCount reads its size, 0 when unset.
     */
    internal val orderAvailableData = MutableLiveData<List<ActiveOrder?>?>()
    override val alertEvent = MutableLiveData<ConsumableEvent<AlertData>>()
    val loadingEvent = MutableLiveData<ConsumableEvent<Boolean?>?>()
    override val itemClickEvent = MutableLiveData<ConsumableEvent<UniversalRvData>>()
    override val retryOverlayData: MutableLiveData<NitroOverlayData?>  = MutableLiveData<NitroOverlayData?>()
    private val lastLoadedCacheData: MutableLiveData<NitroOverlayData?> = MutableLiveData<NitroOverlayData?>()
    override val retryEvent: MutableLiveData<ConsumableEvent<Boolean?>?> = MutableLiveData()
    val isTimelineVisible: MutableLiveData<Boolean> = MutableLiveData()
    val isCollapsed: MutableLiveData<Boolean?> = MutableLiveData()
    override val toggleEvent: MutableLiveData<ConsumableEvent<Boolean>> = MutableLiveData()
    internal val overlayVisibleLiveData: MutableLiveData<Boolean> = MutableLiveData()
    private val refreshRequestEvent: MutableLiveData<ConsumableEvent<Boolean?>?> = MutableLiveData<ConsumableEvent<Boolean?>?>()
    internal val cartEvent: MutableLiveData<ConsumableEvent<OrderDetails?>?> = MutableLiveData<ConsumableEvent<OrderDetails?>?>()
    private val paymentEvent = MutableLiveData<ConsumableEvent<Bundle?>?>()
    private val notifyRvItem = MutableLiveData<ConsumableEvent<Boolean>>()
    val carouselEnabled = MutableLiveData<ConsumableEvent<Boolean>>()
    private val bottomSheetExpandedEvent = MutableLiveData<ConsumableEvent<Boolean>>()
    override val alertActionEvent = MutableLiveData<ConsumableEvent<AlertActionData>>()
    /**
     * A SingleLiveEvent with no payload; refreshView sets null on it to signal the views.
     */
    private val refreshViewEvent = SingleLiveEvent<Void>()
    override val refreshEvent: LiveData<Void> get() = refreshViewEvent
    override val toastMessageEvent = MutableLiveData<ConsumableEvent<String>>()
    internal val blockerItemsList = MutableLiveData<MutableList<BlockerItemData>>()
    /** Raised by the app-rating blocker once its time has come: the rating snippet is shown. */
    val isSnippetShownLiveData = MutableLiveData<Boolean>()
    /**
     * A snippet that the page changed in place (the gold snippet, a rating snippet) goes out on
     * the item event stream, on which the sheet redraws that one item.
     */
    val goldSnippetLiveData: MutableLiveData<ConsumableEvent<UniversalRvData>>
        get() = itemClickEvent
    private val mapLoadingEvent = MutableLiveData<ConsumableEvent<Boolean?>?>()
    private val mapRefreshEvent = MutableLiveData<ConsumableEvent<Boolean?>?>()
    override val errorMessageEvent = MutableLiveData<ConsumableEvent<String?>?>()
    override val ratingSubmittedEvent = MutableLiveData<ConsumableEvent<Boolean>>()
    override val actionEvent = MutableLiveData<ConsumableEvent<ActionItemData?>?>()
    val checkoutBundleEvent = MutableLiveData<ConsumableEvent<Bundle>>()
    override val loadingFlow = MutableLiveData<Boolean>()
    override val feedbackEvent = MutableLiveData<ConsumableEvent<FeedbackInitModel?>?>()
    override val copyToClipboardEvent = MutableLiveData<ConsumableEvent<CopyToClipboardData>?>()
    override val animationEvent = MutableLiveData<ConsumableEvent<AnimationData?>?>()

    /**
     * Created with the default settings, so there is no replay and a collector sees only values
     * emitted after it starts collecting.
     */
    override val adapterEventFlow = MutableSharedFlow<AdapterEventData>()

    /**
     * The three bus observers are kept as fields so onCleared unsubscribes the very instances
     * subscribed in init; each gets this view model and a different code.
     */
    private val cartEventObserver: Observer<Event> = CrystalUpdateObserver(0, this)
    private val gaugeEventObserver: Observer<Event> = CrystalUpdateObserver(2, this)
    private val stateEventObserver: Observer<Event> = CrystalUpdateObserver(1, this)
    /**
     * Kept so onCleared can remove these exact observers from the repository streams they were
     * added to with observeForever.
     */
    private var visibilityObserver: Observer<Boolean?>? = null
    private var trackingObserver: Observer<MqttCrystalTrackingMessagePayload?>? = null
    /**
     * Created in init but added to mqttClient only by subscribeToMqtt.
     */
    var mqttPublisher: MessageSubscriber? = null
    /**
     * Holds the object put into um.f_4 so onCleared clears um.f_4 only while it still holds this
     * instance's object.
     */
    private var widgetCommunication: CrystalWidgetCommunication? = null

    init {

        // Only a true value acts, running setLoading(false) (a refresh that keeps cached section
        // visibility); null and false are ignored.
        val visibilityObs = Observer<Boolean?> {
            if (it == true) {
                setLoading(false)
            }
        }
        visibilityObserver = visibilityObs
        // observeForever is not bound to any lifecycle, so without the removal in onCleared the
        // observer and this view model would stay referenced.
        repository.observeOrderStatus().observeForever(visibilityObs)

        // Applies a tracking payload to the current response in place; a null payload is ignored.
        val trackingObs =
            Observer<MqttCrystalTrackingMessagePayload?> { payload ->
                payload ?: return@Observer
                // Both reads come from the current page response; before one exists they are null
                // and only the map part below runs.
                val topTracker = crystalResponseLiveData.value?.timelineData?.topTracker
                val timelineDataList =
                    crystalResponseLiveData.value?.timelineData?.orderStatusTimelineData

                if (topTracker != null) {
                    // The existing title TextData is reused and only its text replaced, so its
                    // other fields stay; without one, a new TextData is built. A missing title
                    // gives "" on a reused object but null on a new one.
                    val title =
                        topTracker.title?.apply {
                            text = payload.orderStatusTitleV2 ?: ""
                        }
                            ?: TextData(payload.orderStatusTitleV2)
                    val subTitle =
                        topTracker.subtitle?.apply {
                            text = payload.orderStatusSubtitle1v2 ?: ""
                        }
                            ?: TextData(payload.orderStatusSubtitle1v2)
                    // tagText is attached only to an existing rightTag; when the tracker has no
                    // rightTag, tag is null and a newly built tagText goes unused.
                    val tagText =
                        topTracker.rightTag?.tagText?.apply {
                            text = payload.orderStatusRightTagTextV2
                        }
                            ?: TextData(payload.orderStatusRightTagTextV2)
                    // tag is the existing rightTag carrying the new text, or null; the rebuilt
                    // tracker below takes it as is.
                    val tag =
                        topTracker.rightTag?.apply {
                            this.tagText = tagText
                        }

                    // The top tracker is dropped only when both title and subtitle are blank
                    val newTopTracker = if (title.text.isNullOrBlank() && subTitle.text.isNullOrBlank()) {
                        null
                    } else {
                        CrystalSnippetDataType6(
                            title = title,
                            subtitle = subTitle,
                            rightTag = tag
                        )
                    }
                    // The new tracker, or null, is written back into the response so later
                    // payloads start from it; once null, later payloads skip this block until a
                    // new response brings a tracker back.
                    crystalResponseLiveData.value?.timelineData?.topTracker = newTopTracker
                    snippetType6.postValue(newTopTracker)
                }

                if (timelineDataList != null) {
                    // Only the first TimelineDataType1 snippet and, within it, the first timeline
                    // in collapsed state are updated.
                    val snippetItem = timelineDataList.firstOrNull { it.snippetData is TimelineDataType1 }
                    val timelineData = snippetItem?.snippetData as? TimelineDataType1
                    val collapsedTimeline =
                        timelineData?.timeline?.firstOrNull { it.isCollapsedState() }

                    // um.K1 is called on the collapsed items with index 0 and then 1;
                    // setTimelineItemText gets the results with subtitle 2 and subtitle 3, with ""
                    // when absent, and ignores null results.
                    val item1 = collapsedTimeline?.items?.let { um.K1(it, 0) }
                    setTimelineItemText(item1, payload.orderStatusSubtitle2v2 ?: "")
                    val item2 = collapsedTimeline?.items?.let { um.K1(it, 1) }
                    setTimelineItemText(item2, payload.orderStatusSubtitle3v2 ?: "")
                    // The timeline snippet is re-posted whenever one exists, even when neither
                    // text changed.
                    timelineData?.let { snippetType1.postValue(it) }
                }

                // All map updates mutate this MapData object; when the map has no data yet, every
                // step below changes nothing and only the padding pair is posted.
                val curationData = mapDataLiveData.value
                // Smoothening is overwritten only when the payload carries a value; a missing
                // value keeps the current setting.
                payload.shouldEnableSmoothening?.let {
                    curationData?.shouldSmoothenMap = it
                }
                // Markers are matched by type, so every existing marker with the same type as an
                // incoming one takes its coordinates; incoming markers with no match are dropped.
                payload.markers?.forEach { incomingMarker ->
                    curationData?.markers?.forEach { existingMarker ->
                        if (existingMarker.type == incomingMarker.type) {
                            existingMarker.latitude = incomingMarker.latitude
                            existingMarker.longitude = incomingMarker.longitude

                            // A rider marker also moves the live location, but only in the
                            // statuses accepted by shouldUseLiveLocationStream; a missing latitude
                            // or longitude is sent as 0.0. LiveData observers run on the main
                            // thread, so setting the value directly is allowed here.
                            if (incomingMarker.type == MarkerType.RIDER && shouldUseLiveLocationStream()) {
                                locationEvent.value = ConsumableEvent(
                                    ZLatLng(
                                        incomingMarker.latitude ?: 0.0,
                                        incomingMarker.longitude ?: 0.0
                                    )
                                )
                            }
                        }
                    }
                }

                // Paths are matched by type like markers, and only the polyline is copied.
                payload.paths?.forEach { incomingPath ->
                    curationData?.paths?.forEach { existingPath ->
                        if (existingPath.type == incomingPath.type) {
                            existingPath.polyline = incomingPath.polyline
                        }
                    }
                }

                // Re-posts the same map object with the last padding, or an empty list when none
                // was posted, so the map redraws without dropping padding set by setSelectedPlan.
                mapPaddingLiveData.postValue(
                    Pair(
                        curationData,
                        mapPaddingLiveData.value?.second ?: arrayListOf()
                    )
                )
            }
        trackingObserver = trackingObs
        repository.observeTrackingMessage().observeForever(trackingObs)
        // The listener only forwards messages to the repository; it gets no messages until
        // subscribeToMqtt adds it to the client.
        mqttPublisher = MqttPublisher()
        // um.f_4 gets an object whose setLoading forwards to this view model's setLoading; the
        // same object is stored in widgetCommunication below.
        um.f_4 = object : CrystalWidgetCommunication {
            override fun setLoading(isLoading: Boolean) {
                this@CrystalFragmentV2VMImpl.setLoading(isLoading)
            }
        }
        widgetCommunication = um.f_4
        // Three event bus keys, each with its own observer; onCleared unsubscribes the same pairs.
        EventBusImpl.subscribe(PageKeyProviderF, cartEventObserver)
        EventBusImpl.subscribe(KeyProviderBravo, stateEventObserver)
        EventBusImpl.subscribe(KeyProviderDelta, gaugeEventObserver)
    }

    /**
     * An identity map; like every Transformations.map result, it follows the repository stream
     * only while something observes it.
     */
    val alertActionLiveData: LiveData<ActionItemData> =
        Transformations.map(repository.observeActionItem()) {
            it
        }

    /**
     * Applies an action response to the page: each returned item replaces the first current item
     * with the same snippet identifier. This runs only while getActionResponse or
     * crystalActionResponse is observed.
     */
    private val referencedBottomSheetItemsLiveData: LiveData<CrystalActionResponse?> =
        Transformations.map(repository.observeActionResponse()) { map ->
            var flag = false
            val crystalResponse = crystalResponseLiveData.value
            val items = crystalResponse?.items
            map?.items?.forEach { newItem ->
                if (items != null) {
                    var index = 0
                    for (crystalSnippetItemsData in items) {
                        // An item whose identifier is null never matches, since the let yields
                        // null and null == true is false.
                        if (crystalSnippetItemsData?.snippetConfig?.identifier?.let { it == newItem?.snippetConfig?.identifier } == true) {
                            // Replacement is in place at the matching index: current [A, B, C] and
                            // returned B' give [A, B', C]. A returned item with no match is not
                            // added, and the response is passed on unchanged.
                            if (newItem != null) (crystalResponse?.items as? MutableList<CrystalSnippetItemsData>)?.set(index, newItem)
                            flag = true
                            break
                        }
                        index++
                    }
                }
            }

            // The sheet is rebuilt only when at least one item matched, so a response with only
            // unknown identifiers leaves the sheet as it is.
            if (flag) {
                crystalResponseLiveData?.value?.items = crystalResponse?.items
                resetOrder()
            }
            map
        }

    /**
     * Every read of crystalResponseLiveData.value here gives the latest response only while this
     * mapped LiveData has an active observer; the handler also receives this view model.
     */
    val crystalResponseLiveData: LiveData<CrystalResponseV2?> =
        Transformations.map(repository.observeCrystalResponse(), CrystalResponseHandler(this))

    /**
     * Forwards alerts by status ordinal: 0 shows the alert when one is present and refreshes
     * through setLoading(false), 1 raises a loading event, and any other ordinal only passes the
     * data on. These run only while alertData is observed.
     */
    private val alertLiveData: LiveData<AlertData> =
        Transformations.map(repository.observeAlert()) {
            when (it.status.ordinal) {
                0 -> {
                    it.data?.let { alert -> alertEvent.value = ConsumableEvent(alert) }
                    setLoading(false)
                }

                1 -> {
                    loadingEvent.value = ConsumableEvent(true)
                }
            }
            it.data
        }

    /**
     * Runs only while callMaskingData is observed. A non-empty masked number is sent for dialing;
     * an empty or missing one, or a null payload, sends a MaskCallAction built from the default
     * number and type instead.
     */
    private val callMaskingLiveData: LiveData<CallMaskingData?> =
        Transformations.map(repository.observeCallMasking()) {
            // Example: maskedNumber "" fails takeIf, so a MaskCallAction with defaultNumber and
            // maskCallType goes out and no masked number does.
            if (it?.callMaskingData?.maskedNumber?.takeIf { num -> num.isNotEmpty() } != null) {
                maskedNumberLiveData.value =
                    ConsumableEvent(it.callMaskingData?.maskedNumber?.takeIf { num -> num.isNotEmpty() })
            } else maskCallLiveData.value = ConsumableEvent(MaskCallAction(it?.defaultNumber, it?.maskCallType))
            it
        }

    /**
     * Builds the error overlay; the network check picks both the overlay's ncv type and the code
     * given to its refresh listener, so the two always change together.
     */
    fun createErrorOverlayData(): NitroOverlayData {
        val data = NitroOverlayData()
        if (NetworkUtils.isNetworkAvailable()) {
            data.setNcvType(1)
            data.setNcvRefreshClickListener(RefreshClickListener(0, this))
        } else {
            data.setNcvType(0)
            data.setNcvRefreshClickListener(RefreshClickListener(1, this))
        }
        data.setSizeType(5)
        data.setOverlayType(1)
        return data
    }

    fun createLoadingOverlayData(): NitroOverlayData {
        val data = NitroOverlayData()
        data.setOverlayType(0)
        return data
    }

    override val activeOrders: LiveData<List<ActiveOrder?>?> get() = orderAvailableData

    /**
     * Each call flips the sheet state. From isExpanded false, it posts collapsed true and toggle
     * true, then sets isExpanded true; the next call posts false, false and the saved title and
     * subtitle, then sets it back to false.
     */
    override fun dismissOverlay() {
        isCollapsed.value = !isExpanded
        toggleEvent.value = ConsumableEvent(!isExpanded)
        if (isExpanded) {
            textData.value = Pair(titleText, subtitleText)
        }
        isExpanded = !isExpanded
    }

    override val timelineData: LiveData<TimelineDataType1?> get() = snippetType1

    override fun isGoldPlanTimerRunning(): Boolean = isGoldPlanTimerStarted()

    /**
     * Sends one impression per instance, for the first gold snippet or type-6 pager whose offset
     * reaches scrollThreshold; other snippet types are ignored.
     */
    override fun setItemOffset(
        data: UniversalRvData,
        offset: Float
    ) {
        val sourceWidgetEvent = "mark_widget_shown"
        when (data) {
            is GoldSnippetDataType1 -> {
                if (!isImpressionSent) {
                    if (offset >= scrollThreshold) {
                        // A non-blank actionType is passed through um.I2; a blank or null one is
                        // replaced by "mark_widget_shown".
                        repository.triggerAction(
                            tabID, if (data.actionType.isNullOrBlank().not()) um.I2(data.actionType) else sourceWidgetEvent
                        )
                        isImpressionSent = true

                        // The timer start is written only when no start is stored for this tab, so
                        // the first impression's time survives later impressions and restarts.
                        if (!isGoldPlanTimerStarted()) {
                            BasePreferencesManager.putLong(
                                getGoldPlanTimerKey(),
                                System.currentTimeMillis())
                        }
                        // Re-emits the gold snippet on the item stream so the sheet redraws it
                        // with the started timer.
                        itemClickEvent.value =
                            ConsumableEvent(data)
                        // Reports the fallback state only when one exists, the current state has a
                        // timer and the fallback is already shown; in every other case the current
                        // state is reported.
                        updateGoldSnippet(
                            "impression", if (data.fallbackState != null) {
                                if (data.currentState?.header?.timer != null && isFallbackShown) data.fallbackState else data.currentState
                            } else data.currentState
                        )
                    }
                }
            }

            is ViewPagerSnippetType6Data -> {
                if (!isImpressionSent) {
                    if (offset >= scrollThreshold) {
                        repository.triggerAction(
                            tabID, if (data.actionType.isNullOrBlank().not()) um.I2(data.actionType) else sourceWidgetEvent
                        )
                        isImpressionSent = true
                        um.Z3(CrystalTracker.instance, data, null, null, null, 14, null)
                    }
                }
            }
        }
    }

    override fun getLastLoadedCacheOverlay(): LiveData<NitroOverlayData?> = lastLoadedCacheData

    override fun getMapData(): LiveData<MapData?> = mapDataLiveData

    /**
     * Both values trigger a repository refresh for this tab; true also clears cached section
     * visibility first. startTimer and retryLoad pass true, while most other callers pass false.
     */
    override fun setLoading(status: Boolean) {
        isNotRefreshing = !status
        if (status) {
            sectionVisibilityMap.clear()
        }
        repository.refreshCrystal(
            tabID,
            um.u2(), interactionSource)
    }

    /**
     * Sends the map-ready analytics event with the takeaway flag, tab, restaurant id and status
     * name from the current response; missing details are sent as null.
     */
    override fun onMapReady() {
        CrystalAnalytics.instance?.trackMapReady(
            BusinessType.TAKEAWAY ==
                    crystalResponseLiveData.value?.orderDetails?.businessType,
            tabID,
            crystalResponseLiveData.value?.orderDetails?.resId,
            crystalResponseLiveData.value?.orderDetails?.status?.name)
    }

    override fun getMapRefreshEvents(): LiveData<ConsumableEvent<Boolean?>?> = mapRefreshEvent

    override fun getErrorMessageEvents(): LiveData<ConsumableEvent<String?>?> = errorMessageEvent

    /**
     * Stored for all orders, not per tab; once written, shouldShowCarouselSnippet returns false
     * for every later order.
     */
    override fun onCarouselSnippetCrossClicked() {
        BasePreferencesManager.putBoolean("is_user_carousel_snippet_coss_icon_clicked", true)
    }

    override val crystalResponse: LiveData<CrystalResponseV2?> get() = crystalResponseLiveData

    override fun getTipCartBundleEvents(): LiveData<ConsumableEvent<Bundle?>?> = tipCartBundleLiveData


    override fun getTabId(): String = tabID

    override fun getFeedbackEvents(): LiveData<ConsumableEvent<FeedbackInitModel?>?> = feedbackEvent

    override fun getTitleSubtitleData(): LiveData<Pair<TextData?, TextData?>?> = textData

    override val blockerItems: LiveData<MutableList<BlockerItemData>> get() = blockerItemsList

    override fun getAnimationEvents(): LiveData<ConsumableEvent<AnimationData?>?> = animationEvent

    override fun getActionResponse(): LiveData<CrystalActionResponse?> = referencedBottomSheetItemsLiveData

    override fun setSelectedTab(tab: Int) {
        this.selectedPosition = tab
    }

    override fun getMaskCallEvents(): LiveData<ConsumableEvent<MaskCallAction>> = maskCallLiveData

    override fun getMapLoadingEvents(): LiveData<ConsumableEvent<Boolean?>?> = mapLoadingEvent

    /**
     * All conditions must hold, the last being that more than 7,200,000 ms (two hours) have passed
     * since "in_app_shown_time"; with nothing stored the time reads as 0, so that check passes.
     * Nothing in this class writes that key.
     */
    override fun canHandleAction(data: AppUpdateInfo?): Boolean {
        return data != null && data.updateAvailability() == 2 && data.isUpdateTypeAllowed(0) &&
                OrderSDK.getInstance().sdkDelegate.isInAppUpdateEnabled() &&
                System.currentTimeMillis() - BasePreferencesManager.getLong("in_app_shown_time", 0L) > 7200000L
    }

    override val callMaskingData: LiveData<CallMaskingData?> get() = callMaskingLiveData

    /**
     * Hides the given sections in the bottom-sheet list; removeSection selects the list by the
     * type's ordinal.
     */
    override fun hideSections(identifierList: List<String>) {
        removeSection(identifierList, RVType.CRYSTAL_BOTTOMSHEET_RV)
    }

    override fun clearAppInstallationChecker() {
        appInstallationChecker = null
    }

    override fun getUniversalRvItemData(): LiveData<UniversalRvData?> = universalRvItem

    override fun getLocationEvents(): LiveData<ConsumableEvent<ZLatLng?>?> = locationEvent

    override fun getActionEvents(): LiveData<ConsumableEvent<ActionItemData?>?> = actionEvent

    override fun pauseTimer() {
        dismissOverlay()
    }

    @Suppress("UNCHECKED_CAST")
    override val rvItems: LiveData<MutableList<UniversalRvData>>
        get() = rvItemsList as LiveData<MutableList<UniversalRvData>>

    override fun getDeliveryBgData(): LiveData<DeliveryBgData?> = deliveryBg

    override fun getCopyToClipboardEvents(): LiveData<ConsumableEvent<CopyToClipboardData>?> = copyToClipboardEvent

    /**
     * Rebuilds the whole sheet list from the current response items with the current hidden set,
     * cached visibility, carousel state and gold flag; with no response or no items, nothing
     * changes.
     */
    override fun resetOrder() {
        crystalResponseLiveData.value?.items?.let {
            bottomSheetItemsLiveData.value = curator.buildRvData(
                it, hiddenSectionIds, appInstallationChecker, sectionVisibilityMap,
                carouselItemFlag, carouselItemId, goldActive, RVType.CRYSTAL_BOTTOMSHEET_RV,
                shouldShowCarouselSnippet(), false)
        }
    }

    override fun getViewCallback(): CrystalViewCallback? = viewCallback

    /**
     * Compares the given height with the resting height; when they differ and the last expanded
     * event held false, false is posted again. With no event posted yet, nothing happens.
     */
    override fun setPageIndex(it: Int) {
        if (it != ((1 - peekRatio) * mapHeight).toInt()) {
            val isBottomSheetExpanded = bottomSheetExpandedEvent.value?.content
            if (isBottomSheetExpanded == false) {
                bottomSheetExpandedEvent.value = ConsumableEvent(false)
            }
        }
    }

    override fun getOverlayVisibility(): LiveData<Boolean> = overlayVisibleLiveData

    override fun getMapAndRouteData(): LiveData<Pair<MapData?, ArrayList<Int>?>?> {
        return mapPaddingLiveData
    }

    override fun getImageDataLiveData(): LiveData<ImageData?> = imageData

    override fun getActionItemEvents(): LiveData<ConsumableEvent<ActionItemData?>?> = actionItemEventLiveData

    /**
     * Marks the map as loaded, runs and drops any pending callback, and ends the response-to-map
     * performance trace for this tab.
     */
    override fun setMapRouteVisible(canShow: Boolean) {
        isMapLoaded = true
        callbackFunction?.invoke()
        JumboPerfTrace.endTrace("CRYSTAL_SCREEN_RESPONSIVE", tabID, "MAP_LOADED_AFTER_RESPONSE")
        callbackFunction = null
    }

    override fun getMapActionEvents(): LiveData<ConsumableEvent<MapActionData?>?> = mapActionLiveData

    /**
     * The alert is always posted; the refresh follows only when shouldRefresh is true.
     */
    override fun showAlert(alertData: AlertData, shouldRefresh: Boolean) {
        alertEvent.value = ConsumableEvent(alertData)
        if (shouldRefresh)
            setLoading(false)
    }

    /**
     * The carousel shows while it has not been dismissed and either this order is already recorded
     * or fewer than three orders are. Three other recorded orders give false; a recorded tabID
     * gives true however many are stored.
     */
    fun shouldShowCarouselSnippet(): Boolean {
        val newUserSnippetRemoved =
            BasePreferencesManager.getBoolean("is_user_carousel_snippet_coss_icon_clicked", false)
        val crystalOrderCheckSet =
            BasePreferencesManager.getStringSet("orrder_id_where_user_carousel_snippet_shown", emptySet())
        return !(newUserSnippetRemoved) && (crystalOrderCheckSet.contains(
            tabID ) || crystalOrderCheckSet.size < 3)
    }

    /**
     * Stores the sheet height used by the padding formula; setSheetHeight forwards here.
     */
    override fun setCurrentTab(bottomSheetBehavior: Int) {
        mapHeight = bottomSheetBehavior
    }

    override fun getPaymentEvents(): LiveData<ConsumableEvent<Bundle?>?> = paymentEvent

    /**
     * True as soon as the key exists, whatever its stored value.
     */
    fun isGoldPlanTimerStarted() =
        BasePreferencesManager.contains(getGoldPlanTimerKey())

    override fun setTimerInterval(intervalMillis: Int) {
        this.maxItemCount = intervalMillis
    }

    override fun getTopTrackerData(): LiveData<CrystalSnippetDataType6?> = snippetType6

    override fun getRefreshRequiredData(): LiveData<Boolean> = refreshRequired

    /**
     * Example: tabID "123" gives "GoldPlanTimerStartTimestamp-123"; the onCleared sweep matches
     * every such key by its prefix.
     */
    fun getGoldPlanTimerKey() =
        "GoldPlanTimerStartTimestamp-" + tabID

    override val alertData: LiveData<AlertData> get() = alertLiveData

    /**
     * Hides sections by identifier in the list chosen by ordinal: 0 is the timeline list, 1 is the
     * sheet items, anything else or null changes nothing. Identifiers with no match are ignored,
     * and every item sharing an identifier is hidden.
     */
    fun removeSection(list: List<String?>, type: RVType?) {
        val items = when (type?.ordinal) {
            0 -> crystalResponseLiveData.value?.timelineData?.orderStatusTimelineData
            1 -> crystalResponseLiveData.value?.items
            else -> null
        }
        list.forEach { identifier ->
            items?.forEach { item ->
                if (item.snippetConfig?.identifier == identifier) {
                    // AtomicReference holders let the launched blocks read whether the item had
                    // separators; they are set before the blocks are launched.
                    val hasTopSeparator = AtomicReference<Boolean?>(false)
                    val hasBottomSeparator = AtomicReference<Boolean?>(false)
                    if (item.snippetConfig?.topSeparator != null) {
                        hasTopSeparator.set(true)
                    }
                    if (item.snippetConfig?.bottomSeparator != null) {
                        hasBottomSeparator.set(true)
                    }
                    // The hidden flag stays on the response item, so later list builds from the
                    // same response also see it as hidden.
                    item.snippetConfig?.shouldHide = true
                    // Hiding the app-rating section records the current app version under
                    // "app_rating_dismiss_version".
                    if (identifier == "APP_RATING") {
                        BasePreferencesManager.putString("app_rating_dismiss_version", AppInfoHelper.getAppVersion())
                    }
                    // A list snippet launches one block per mapped row; any other snippet launches
                    // a single block for the item itself.
                    if (item.snippetData is SnippetItemListResponse<*>) {
                        for (rvData in curator.mapSnippetItems(item)) {
                            viewModelScope.launch(
                                block = CrystalFragmentV2VMImplRemoveSectionInlinedForEachLambda1(
                                    rvData, hasTopSeparator, hasBottomSeparator, identifier, this, items, type
                                )
                            )
                        }
                    } else {
                        viewModelScope.launch(
                            block = CrystalFragmentV2VMImplRemoveSectionInlinedForEachLambda2(
                                item, hasTopSeparator, hasBottomSeparator, identifier, this, items, type
                            )
                        )
                    }
                }
            }
        }
    }

    /**
     * Caches choices marked for caching, then shows and hides sections. Sections are shown before
     * any are hidden.
     */
    fun updateSectionVisibility(action: UpdateSectionVisibilityAction?, type: RVType?) {
        val showList = ArrayList<String?>()
        val hideList = ArrayList<String?>()
        // Only entries with shouldCacheVisibility true and a non-blank identifier are cached, as
        // shouldHide with null treated as false.
        action?.sectionVisibilityList?.forEach { visibility ->
            if (visibility.shouldCacheVisibility == true) {
                val identifier = visibility.identifier
                if (!identifier.isNullOrBlank()) {
                    sectionVisibilityMap[identifier] = visibility.shouldHide ?: false
                }
            }
        }
        action?.sectionVisibilityList?.forEach { visibility ->
            if (visibility.shouldHide == false) {
                // Only shouldHide exactly false means show; true or null means hide. Example: {id
                // "A", shouldHide null} is cached as visible yet goes to hideList.
                showList.add(visibility.identifier)
            } else {
                hideList.add(visibility.identifier)
            }
        }

        if (showList.isNotEmpty()) {
            // Same list choice as removeSection: ordinal 0 is the timeline list, 1 is the sheet
            // items, otherwise nothing is shown.
            val items = when (type?.ordinal) {
                0 -> crystalResponseLiveData.value?.timelineData?.orderStatusTimelineData
                1 -> crystalResponseLiveData.value?.items
                else -> null
            }
            for (identifier in showList) {
                items?.forEachIndexed { index, item ->
                    if (item.snippetConfig?.identifier == identifier) {
                        // Built in order: top separator, content, bottom separator, each added
                        // only when present.
                        val sectionItems = ArrayList<UniversalRvData>()
                        // Items rendered before this section, used to find where it is inserted
                        val precedingItems = curator.buildRvData(
                            items.subList(0, index), hiddenSectionIds, appInstallationChecker,
                            sectionVisibilityMap, carouselItemFlag, carouselItemId, goldActive,
                            type ?: RVType.CRYSTAL_BOTTOMSHEET_RV, true, true
                        )
                        item.snippetConfig?.topSeparator?.snippetConfigSeparatorType?.let {
                            sectionItems.add(it)
                        }
                        // A list snippet is expanded through mapSnippetItems and a plain
                        // UniversalRvData is added as is; any other data type adds only separators
                        // and stays hidden.
                        if (item.snippetData is SnippetItemListResponse<*>) {
                            sectionItems.addAll(curator.mapSnippetItems(item))
                            item.snippetConfig?.shouldHide = false
                        } else if (item.snippetData is UniversalRvData) {
                            (item.snippetData as? UniversalRvData)?.let {
                                sectionItems.add(it)
                                item.snippetConfig?.shouldHide = false
                            }
                        }
                        item.snippetConfig?.bottomSeparator?.snippetConfigSeparatorType?.let {
                            sectionItems.add(it)
                        }
                        // The insertion runs in a coroutine given the section rows, the rows
                        // before it and the source list.
                        viewModelScope.launch(
                            block = CrystalFragmentV2VMImplShowSectionInlinedForEachLambda1(
                                sectionItems, precedingItems, identifier, this, items, type
                            )
                        )
                    }
                }
            }
        }

        // Hidden sections use the same removal path as hideSections, with the caller's list type.
        if (hideList.isNotEmpty()) {
            removeSection(hideList, type)
        }
    }

    override fun getCartEvents(): LiveData<ConsumableEvent<OrderDetails?>?> = cartEvent

    override fun getRatingSubmittedEvents(): LiveData<ConsumableEvent<Boolean>> = ratingSubmittedEvent

    override fun getNotifyRvItemEvents(): LiveData<ConsumableEvent<Boolean>> = notifyRvItem

    /**
     * A TextData item has its text replaced; a TagData item gets its tag text replaced, or created
     * when missing; null items and other types are left alone.
     */
    fun setTimelineItemText(timelineItem: TimelineItem?, string: String) {
        val item = timelineItem?.item
        if (timelineItem != null && item is TextData) {
            val text = timelineItem.item as? TextData
            if (text != null) {
                text.text = string
            } else {
                timelineItem.item = TextData(string)
            }
        } else if (timelineItem != null && item is TagData) {
            val tagText = (timelineItem.item as TagData).tagText
            if (tagText != null) {
                tagText.text = string
            } else {
                (timelineItem.item as TagData).tagText = TextData(string)
            }
        }
    }

    override fun getProgressEvents(): LiveData<ConsumableEvent<Boolean?>?> = progressEvent

    override fun getToggleEvents(): LiveData<ConsumableEvent<Boolean>> = toggleEvent

    override fun getRefreshViewEvents(): LiveData<Void> = refreshViewEvent

    override fun getLoadingFlowData(): MutableLiveData<Boolean> = loadingFlow

    override fun requestRvItemRefresh(identifier: String?) {
        notifyRvItem.value = ConsumableEvent(true)
    }

    override fun getCarouselEnabledEvents(): LiveData<ConsumableEvent<Boolean>> = carouselEnabled

    /**
     * The tip cart bundle carries a TipsCartInitModel under "extra_data"; a missing amount becomes
     * 0.0 and a missing default-tip flag false. postValue allows calls from any thread.
     */
    override fun openTipCart(data: OpenTipCartAction) {
        val bundle = Bundle().apply {
            putSerializable("extra_data", TipsCartInitModel(tabID,
                data?.amount ?: 0.0, crystalResponseLiveData.value?.orderDetails?.resId,
                crystalResponseLiveData.value?.orderDetails?.status?.toString(), data?.defaultTipFlag
                    ?: false, null, data?.isCustomTip))
        }
        tipCartBundleLiveData.postValue(ConsumableEvent(bundle))
    }

    /**
     * Same formula as getMapBottomPadding.
     */
    override val tabCount: Int
        get() = ((1 - peekRatio) * mapHeight).toInt()

    /**
     * Returns "0" when there is no response or restaurant id.
     */
    override fun getResId(): String {
        return crystalResponseLiveData.value?.orderDetails?.resId?.toString() ?: "0"
    }

    /**
     * Reports the MQTT client's connection state.
     */
    override fun isGoldEnabled() : Boolean {
        return mqttClient.isConnected()
    }

    override fun trackEvent(trackingData: BaseTrackingData) {
        um.Z3(CrystalTracker.instance, trackingData, null, null, null, 14, null)
    }

    override fun getBottomSheetExpandedEvents(): LiveData<ConsumableEvent<Boolean>> = bottomSheetExpandedEvent

    override fun isGoldActive(): Boolean = goldActive

    /**
     * Returns the stored gold plan start time, read from preferences on the first call after a
     * timer exists; without one it returns 0, and the timer argument is not read.
     */
    override fun getRemainingTime(timer: CrystalGoldPlanTimer?) : Long {
        if(goldPlanStartTimestamp == 0L && isGoldPlanTimerStarted()) {
            goldPlanStartTimestamp = BasePreferencesManager.getLong(getGoldPlanTimerKey(),
                System.currentTimeMillis()
            )
        }
        return goldPlanStartTimestamp
    }

    /**
     * Posts a tip cart bundle with amount 0.0 and the given flag as the default tip, false when
     * null.
     */
    override fun setCrystalVisible(isVisible: Boolean?) {
        tipCartBundleLiveData.postValue(ConsumableEvent((Bundle().apply {
            putSerializable(
                "extra_data", TipsCartInitModel(
                    tabID, 0.0, crystalResponseLiveData.value?.orderDetails?.resId,
                    defaultTipFlag = isVisible ?: false,
                    queryParamsMap = null
                )
            )
        })))
    }

    override fun getDeliveryInstructionEvents(): LiveData<ConsumableEvent<DeliveryInstructionAction?>?> = deliveryInstructionLiveData

    /**
     * Returns true when the action is fully handled here and false when the caller should handle
     * it too. actionData takes priority; the actionType strings are checked only when actionData
     * is null.
     */
    override fun handleActionItem(actionItemData: ActionItemData?, data: UniversalRvData?, rvType: RVType?): Boolean {
        val actionData = actionItemData?.actionData
        if (actionData != null) {
            when (actionData) {
                is UpdateSectionVisibilityAction -> {
                    // Section visibility here uses the caller's list type, which may be null; then
                    // nothing is shown, though hides still call removeSection.
                    updateSectionVisibility(actionData, rvType)
                }

                is NextPageDataSelectPaymentMethod -> {
                    // Emitted with postValue and followed by a pay-online impression; a missing
                    // restaurant id is sent as 0 and a missing status or amount as "".
                    actionItemEventLiveData.postValue(ConsumableEvent(actionItemData))
                    CrystalAnalytics.instance?.trackPayOnlineImpression(
                        tabID,
                        crystalResponseLiveData.value?.orderDetails?.resId ?: 0,
                        crystalResponseLiveData.value?.orderDetails?.status?.name ?: "",
                        actionData.amount?.toString() ?: ""
                    )
                }

                is AddDeliveryInstructionAction -> {
                    instructionsLiveData.value = ConsumableEvent(curator.mapDeliveryInstruction(actionData))
                }

                is AddCookingInstructionAction -> {
                    instructionsLiveData.value = ConsumableEvent(curator.mapCookingInstruction(actionData))
                }

                is MaskCallAction -> {
                    maskCall(actionData)
                }

                is OpenAppRatingAction -> {
                    // App rating first applies its nested visibility action to the sheet list,
                    // then enables the carousel and runs the refresh secondary actions.
                    updateSectionVisibility(
                        actionData.updateSectionAction?.actionData as? UpdateSectionVisibilityAction,
                        RVType.CRYSTAL_BOTTOMSHEET_RV
                    )
                    carouselEnabled.value = ConsumableEvent(true)
                    actionData.secondarySuccessActions?.forEach {
                        if (it.actionType == refreshZalvorix) {
                            // Each refreshZalvorix secondary action refreshes the manager and
                            // stores appRatingShownTime, so two such actions do both twice.
                            ZalvoRixManager.sInstance.refresh()
                            appRatingShownTime?.let { shownTime ->
                                BasePreferencesManager.putLong(appRatingShownKey, shownTime)
                            }
                        }
                    }
                }

                is AlertActionData -> {
                    alertActionEvent.value = ConsumableEvent(actionData)
                }

                is DeeplinkActionData -> {
                    // Chat tracking fires when the tapped data equals the CHAT_SUPPORT item's
                    // data; the deeplink itself is left to the caller through the false return.
                    crystalResponseLiveData.value?.items?.forEach { item ->
                        if (item.snippetConfig?.identifier == "CHAT_SUPPORT" && item.snippetData == data) {
                            isChatSupportOpened = true
                            CrystalAnalytics.instance?.trackChatButtonTapped(
                                crystalResponseLiveData.value?.orderDetails?.status?.name,
                                tabID,
                                crystalResponseLiveData.value?.orderDetails?.resId,
                                isCallClicked,
                                BusinessType.TAKEAWAY == crystalResponseLiveData.value?.orderDetails?.businessType
                            )
                        }
                    }
                    return false
                }

                is CallAction -> {
                    // The call type comes from whichever info item's data equals the tapped
                    // snippet; the last match in list order wins, and with no match nothing is
                    // tracked.
                    val snippetData = data as? CrystalSnippetDataType1
                    if (snippetData != null) {
                        var callType: String? = null
                        crystalResponseLiveData.value?.items?.forEach { item ->
                            if (item.snippetConfig?.identifier == "RIDER_INFO" &&
                                item.snippetData is CrystalSnippetDataType1 && item.snippetData == snippetData
                            ) {
                                callType = "RIDER"
                            } else if (item.snippetConfig?.identifier == "RES_INFO" &&
                                item.snippetData is CrystalSnippetDataType1 && item.snippetData == snippetData
                            ) {
                                callType = "MERCHANT"
                            }
                        }
                        callType?.let { type ->
                            isCallClicked = true
                            CrystalAnalytics.instance?.trackRestaurantCall(
                                crystalResponseLiveData.value?.orderDetails?.status?.name,
                                tabID,
                                crystalResponseLiveData.value?.orderDetails?.resId,
                                isChatSupportOpened,
                                type,
                                BusinessType.TAKEAWAY == crystalResponseLiveData.value?.orderDetails?.businessType
                            )
                        }
                    }
                    return false
                }

                is CrystalActionApiData -> {
                    // Fetches the action from the repository and still returns false, so the
                    // caller also gets the action.
                    repository.fetchCrystalActions(actionData.postbackParams, actionData.getParams)
                    return false
                }

                is AlertData -> {
                    alertEvent.value = ConsumableEvent(actionData)
                }

                is DeliveryInstructionAction -> {
                    deliveryInstructionLiveData.value = ConsumableEvent(actionData)
                }

                is MapActionData -> {
                    // The map action is emitted here and false is still returned, so
                    // handleClickAction also forwards it through onActionClicked.
                    mapActionLiveData.value = ConsumableEvent(actionData)
                    return false
                }

                is OpenGalleryActionData -> {
                    // Each image becomes a ZPhotoDetails marked as existing with id
                    // "open_gallery"; the count put in the bundle is the number of images, 0 when
                    // there are none.
                    val bundle = Bundle()
                    val photos = ArrayList<ZPhotoDetails>()
                    actionData.images?.forEach { image ->
                        val details = ZPhotoDetails()
                        details.setUrl(image.url)
                        details.setExists(true)
                        details.setId("open_gallery")
                        photos.add(details)
                    }
                    bundle.putSerializable("api_call_data", actionData.apiCallData)
                    bundle.putSerializable("photos", photos)
                    bundle.putString("source", "open_gallery")
                    bundle.putBoolean("photos_prefetched", true)
                    bundle.putBoolean("hide_footer", true)
                    bundle.putInt("total_photo_count", photos.size)
                    bundle.putBoolean("showComments", false)
                    checkoutBundleEvent.value = ConsumableEvent(bundle)
                    return false
                }

                is PostOrderReviewActionData -> {
                    (data as? RestaurantRatingSnippetData)?.rating
                    // Non-restaurant-rating data, or a missing rating, gives a rating of 0.
                    val rating = (data as? RestaurantRatingSnippetData)?.rating?.value ?: 0
                    val postbackParams = actionData.postbackParams
                    // The postback string is parsed into a map; null input or a parse failure,
                    // which is logged, gives an empty LinkedHashMap instead.
                    val postbackMap: HashMap<String, String> = run {
                        if (postbackParams != null) {
                            try {
                                val parsed: HashMap<String, String> = BaseGsonParser.getGson().fromJson(
                                    postbackParams,
                                    StringMapTypeToken().type
                                )
                                return@run parsed
                            } catch (e: Exception) {
                                ZCrashLogger.logException(e)
                            }
                        }
                        LinkedHashMap()
                    }
                    feedbackEvent.value = ConsumableEvent(FeedbackInitModel(rating, null, postbackMap))
                }

                is CopyToClipboardData -> {
                    copyToClipboardEvent.value = ConsumableEvent(actionData)
                }

                is AnimationData -> {
                    animationEvent.value = ConsumableEvent(actionData)
                }

                else -> return false
            }
            return true
        }

        // Reached only when actionData is null; unknown or null action types return false.
        when (actionItemData?.actionType) {
            "donate_otof" -> repository.claimOtof(tabID, "donate_otof")
            "claim_otof" -> repository.claimOtof(tabID, "claim_otof")
            "order_for_someone_else" -> {
                val bundle = Bundle()
                bundle.putString("tab_id", tabID)
                bundle.putString("source", ObriRaActivity.Source.O2_CRYSTAL.toString())
                // A missing restaurant id is sent as 0; the bundle goes out on paymentEvent, which
                // bundleEvent exposes.
                bundle.putInt("res_id", crystalResponseLiveData.value?.orderDetails?.resId ?: 0)
                bundle.putString("postback_params", crystalResponseLiveData.value?.orderDetails?.postbackParams)
                paymentEvent.value = ConsumableEvent(bundle)
            }
            "mark_order_delivered" -> repository.markOrderDelivered(tabID, 1)
            else -> return false
        }
        return true
    }

    override fun getAdapterEvents(): SharedFlow<AdapterEventData> = adapterEventFlow

    override fun getCollapsedState(): LiveData<Boolean?> = isCollapsed

    override fun onShareLocationClicked(latitude: String, longitude: String) {
        CrystalAnalytics.instance?.trackCurrentLocationTapped(
            BusinessType.TAKEAWAY ==
                    crystalResponseLiveData.value?.orderDetails?.businessType,
            tabID,
            crystalResponseLiveData.value?.orderDetails?.resId,
            crystalResponseLiveData.value?.orderDetails?.status?.name,
            latitude,
            longitude)
    }

    override fun submitSelection(rating: Int, rateString: String, selectedTagIdList: List<Int>) {
        CrystalAnalytics.instance?.trackDriverRating(
            crystalResponseLiveData.value?.orderDetails?.status?.name,
            tabID,
            crystalResponseLiveData.value?.orderDetails?.resId,
            rating)
    }

    /**
     * Refreshes with cached section visibility cleared.
     */
    override fun startTimer() {
        setLoading(true)
    }

    /**
     * Refreshes once per item carrying the identifier "purchase_widget_snippet_1": none means no
     * refresh, two mean two refreshes.
     */
    override fun stopTimer() {
        crystalResponseLiveData.value?.items?.forEach {
            if (it.snippetConfig?.identifier == "purchase_widget_snippet_1") {
                setLoading(false)
            }
        }
    }

    override fun submitDishRating(dishRatingSnippetData: DishRatingSnippetData) {
        val clickAction = dishRatingSnippetData.clickAction
        val rateDishAction = clickAction?.actionData as? RateDishAction
        // itemId falls back to 0 when the click action is not a RateDishAction; a missing rating
        // is sent as 0.
        val itemId = rateDishAction?.itemId ?: 0

        CrystalAnalytics.instance?.trackFoodRating(
            crystalResponseLiveData.value?.orderDetails?.status?.name,
            tabID,
            crystalResponseLiveData.value?.orderDetails?.resId,
            itemId,
            dishRatingSnippetData.rating?.value ?: 0
        )
    }

    override fun getMapVisibility(): LiveData<Boolean?> = mapVisibleLiveData

    /**
     * Runs once per instance: the gold snippet, if listed, is re-emitted for redraw, the fallback
     * flag is set and the page refreshes; later calls do nothing.
     */
    override fun onGoldTimerExpired() {
        if (!isFallbackShown) {
            bottomSheetItemsLiveData.value?.firstOrNull { it is GoldSnippetDataType1 }?.let {
                itemClickEvent.value = ConsumableEvent(it)
            }
            isFallbackShown = true
            setLoading(false)
        }
    }

    override fun getTimerInterval(): Int = maxItemCount

    /**
     * While gold is active no padding is posted. Example: showMap 200, peekRatio 0.5, mapHeight
     * 1000 give [0, 200, 0, 500].
     */
    override fun setSelectedPlan(showMap: Int?) {
        if (goldActive) {
            return
        }
        val padding = intArrayOf(0,
            showMap ?: 0, 0,
            ((1 - peekRatio) * mapHeight).toInt())
        mapPaddingLiveData.postValue(
            Pair(mapDataLiveData.value, ArrayList(padding.toList())))
    }

    // CrystalOrderPageActions, the contract that the V2 page, its sheet and its map call: each
    // member reads or drives the streams and calls above.
    private val mapClickEvent = MutableLiveData<ConsumableEvent<Boolean?>?>()
    /**
     * These streams back the page contract below; most of them are only read here, so the values
     * their views see are set elsewhere or not at all.
     */
    private val navigationUrlData = MutableLiveData<ConsumableEvent<String>>()
    private val supportVisibleData = MutableLiveData<Boolean>()
    private val goldUserData = MutableLiveData<Boolean?>()
    private val timerActiveData = MutableLiveData<Boolean?>()
    internal val successData = MutableLiveData<ConsumableEvent<Boolean?>?>()
    internal val failureData = MutableLiveData<ConsumableEvent<Boolean?>?>()
    internal val overlayLiveData = MutableLiveData<NitroOverlayData?>()
    internal val headerTourData = MutableLiveData<ConsumableEvent<Boolean>>()
    private val toolbarStateData = MutableLiveData<Boolean>()
    private val snackbarData = MutableLiveData<Boolean>()
    private val sdkActionData = MutableLiveData<Boolean>()
    private val dialogData = MutableLiveData<ConsumableEvent<Boolean>>()
    private val updateCheckData = MutableLiveData<ConsumableEvent<Boolean>>()
    /**
     * Set by setCurrentState and cleared by resetState; exposed as currentState.
     */
    private var pageState: DownloadInvoiceHelper? = null

    override fun getMapClickEvent(): LiveData<ConsumableEvent<Boolean?>?> = mapClickEvent
    override fun getMapActionEvent(): LiveData<ConsumableEvent<MapActionData?>?> = mapActionLiveData
    override fun handleMapAction(map: ActionItemData?, item: UniversalRvData?, rvType: RVType?): Boolean =
        handleActionItem(map, item, rvType)
    override fun setRouteVisible(visible: Boolean) = setMapRouteVisible(visible)
    override fun getMapEnabled(): LiveData<Boolean?> = mapVisibleLiveData
    override fun getDeliveryBg(): LiveData<DeliveryBgData?> = deliveryBg
    override fun getMapRefreshEvent(): LiveData<ConsumableEvent<Boolean?>?> = mapRefreshEvent
    override fun getMapLoadingEvent(): LiveData<ConsumableEvent<Boolean?>?> = mapLoadingEvent
    /** The map's bottom padding, the part of it that the sheet covers. */
    override fun getMapZoomLevel(): Int = getMapBottomPadding()
    override fun getOrderResId(): String? = getResId()
    /** The map's location button hands on the coordinates it shares. */
    override fun setAddressLabels(primary: String?, secondary: String?) =
        onShareLocationClicked(primary.orEmpty(), secondary.orEmpty())
    override fun triggerMapAction(item: ActionItemData?) = onActionClicked(item)

    /**
     * False when no response is loaded; isCartEditable returns its negation.
     */
    override val isOrderDelivered: Boolean
        get() = crystalResponseLiveData.value?.orderDetails?.status == OrderStatus.DELIVERED
    override val showBanner: Boolean
        get() = goldActive
    override val actionItem: LiveData<ActionItemData>
        get() = alertActionLiveData
    override val navigationBundleEvent: LiveData<ConsumableEvent<Bundle>>
        get() = checkoutBundleEvent
    override val navigationUrlEvent: LiveData<ConsumableEvent<String>>
        get() = navigationUrlData
    /**
     * Counts entries, including null ones, in the active order list; 0 when unset.
     */
    override val orderCount: Int
        get() = orderAvailableData.value?.size ?: 0
    override val maskCallEvent: LiveData<ConsumableEvent<MaskCallAction>>
        get() = maskCallLiveData
    override val instructionsEvent: LiveData<ConsumableEvent<InstructionsDataWrapper?>?>
        get() = instructionsLiveData
    override val deliveryInstructionEvent: LiveData<ConsumableEvent<DeliveryInstructionAction?>?>
        get() = deliveryInstructionLiveData
    override val supportVisibility: LiveData<Boolean>
        get() = supportVisibleData
    /**
     * The status's ordinal, or -1 when no response or status is loaded.
     */
    override val currentStatus: Int
        get() = crystalResponseLiveData.value?.orderDetails?.status?.ordinal ?: -1
    override fun openDeepLink(url: String) {
        navigationUrlData.value = ConsumableEvent(url)
    }
    override val paymentBundleEvent: LiveData<ConsumableEvent<Bundle?>?>
        get() = tipCartBundleLiveData
    override val textPairData: LiveData<Pair<TextData?, TextData?>?>
        get() = textData
    override val currentState: DownloadInvoiceHelper?
        get() = pageState
    override val crystalActionResponse: LiveData<CrystalActionResponse?>
        get() = referencedBottomSheetItemsLiveData
    /**
     * True unless the gold user value is exactly true, so before setGoldActive runs it reads as
     * true.
     */
    override val wantsToShowGoldBanner: LiveData<Boolean?> =
        Transformations.map(goldUserData) { it != true }
    override val popUpActionEvent: LiveData<ConsumableEvent<ActionItemData?>?>
        get() = actionItemEventLiveData
    override val overlayData: LiveData<NitroOverlayData?>
        get() = overlayLiveData
    override val bundleEvent: LiveData<ConsumableEvent<Bundle?>?>
        get() = paymentEvent
    override val successEvent: LiveData<ConsumableEvent<Boolean?>?>
        get() = successData
    override val failureEvent: LiveData<ConsumableEvent<Boolean?>?>
        get() = failureData
    override val timerActive: LiveData<Boolean?>
        get() = timerActiveData
    /**
     * True only when the loaded status is PAYMENT_INCOMPLETE; a null response gives false.
     */
    override val hasPendingPayment: LiveData<Boolean?> =
        Transformations.map(crystalResponseLiveData) { it?.orderDetails?.status == OrderStatus.PAYMENT_INCOMPLETE }
    override val orderDetailsEvent: LiveData<ConsumableEvent<OrderDetails?>?>
        get() = cartEvent
    /**
     * Mirrors loadingFlow as a separate LiveData that follows it only while observed.
     */
    override val isFetching: LiveData<Boolean?> = Transformations.map(loadingFlow) { it }
    override val isGoldUser: LiveData<Boolean?>
        get() = goldUserData

    /**
     * Like other callers passing false, this refreshes the page and keeps cached section
     * visibility.
     */
    override fun hideLoader() = setLoading(false)
    /** An app event (a gold change, an ETA update) refreshes the page, keeping its layout. */
    override fun onEventReceived() = setLoading(false)
    /** The sheet's peek height goes where the view model compares it with the resting height. */
    override fun setPeekHeight(peekHeight: Int) = setPageIndex(peekHeight)
    override fun setSheetHeight(height: Int) = setCurrentTab(height)
    /**
     * Animation end and share results both raise the refresh-view event.
     */
    override fun onBottomSheetAnimationEnd() = refreshView()
    override fun updateMapLoading(mapLoading: Boolean) {
        mapLoadingEvent.value = ConsumableEvent(mapLoading)
    }
    /**
     * True only when the timeline visibility is exactly false; unset gives false.
     */
    override fun shouldHideTimelineDelay(): Boolean = isTimelineVisible.value == false
    override fun handleShareResult() = refreshView()
    override fun handleActionResult() = setLoading(false)
    /**
     * Only drops the callback; getViewCallback returns null until setViewCallback runs again.
     */
    override fun onFragmentDestroy() {
        viewCallback = null
    }
    /**
     * Runs the same teardown as the framework's onCleared, including preference writes.
     */
    override fun clearResources() = onCleared()
    override fun getHeaderTitleData(): LiveData<ConsumableEvent<Boolean>> = headerTourData
    override fun getToolbarStateData(): LiveData<Boolean> = toolbarStateData
    override fun getErrorStateData(): LiveData<Boolean> = overlayVisibleLiveData
    override fun getProgressData(): LiveData<Boolean> = loadingFlow
    override fun getSnackbarData(): LiveData<Boolean> = snackbarData
    override fun getSdkActionData(): LiveData<Boolean> = sdkActionData
    override fun getExpandSheetData(): LiveData<Boolean> = refreshRequired
    override fun getDialogData(): LiveData<ConsumableEvent<Boolean>> = dialogData
    override fun getToastData(): LiveData<ConsumableEvent<Boolean>> = updateCheckData
    /**
     * Each call builds a new mapped LiveData; a null masked number becomes "".
     */
    override fun getCallData(): LiveData<ConsumableEvent<String>> =
        Transformations.map(maskedNumberLiveData) { ConsumableEvent(it.content.orEmpty()) }
    override fun getRefreshData(): LiveData<ConsumableEvent<Boolean>> = notifyRvItem
    override fun refreshTimer() = startTimer()
    override fun completeCheckout() = setLoading(false)
    /** The sheet has settled: the page's loading flow ends. */
    override fun finishFlow() {
        loadingFlow.value = false
    }
    /**
     * Retry refreshes with cached section visibility cleared.
     */
    override fun retryLoad() = setLoading(true)
    override fun removeSnippets(arrayList: List<String>) = hideSections(arrayList)
    override fun setCurrentState(state: DownloadInvoiceHelper?) {
        pageState = state
    }
    override fun resetState() = setCurrentState(null)
    /**
     * Editable in every status except DELIVERED, including when no response is loaded.
     */
    override fun isCartEditable(): Boolean = !isOrderDelivered
    /** The resting sheet height, the part of the map it covers (the map's bottom padding). */
    override fun getCollapsedHeight(): Int = tabCount
    override fun getOrderId(): String? = tabID

    /**
     * Removes the repository observers, leaves the bus, clears um.f_4 when it still holds this
     * instance's object, then decides whether the gold timer stays stored.
     */
    override fun onCleared() {
        // Removal is tried only while the stream has observers; the stored observers are the ones
        // added in init.
        if (repository.observeOrderStatus().hasObservers()) {
            visibilityObserver?.let { repository.observeOrderStatus().removeObserver(it) }
        }
        if (repository.observeTrackingMessage().hasObservers()) {
            trackingObserver?.let { repository.observeTrackingMessage().removeObserver(it) }
        }
        EventBusImpl.unsubscribe(
            PageKeyProviderF,
            cartEventObserver)
        EventBusImpl.unsubscribe(
            KeyProviderBravo,
            stateEventObserver)
        EventBusImpl.unsubscribe(
            KeyProviderDelta,
            gaugeEventObserver)
        // Another instance may have replaced um.f_4 since init; the identity check leaves that
        // newer object in place.
        if (um.f_4 === widgetCommunication) {
            um.f_4 = null
        }
        widgetCommunication = null
        super.onCleared()
        val goldPlanSnippetData =
            bottomSheetItemsLiveData.value?.firstOrNull { it is GoldSnippetDataType1 } as? GoldSnippetDataType1
        // The start time is kept only while the gold snippet is in the "waiting" state and a start
        // was read; in every other case this tab's timer key is removed.
        if (goldPlanSnippetData?.currentState?.state == "waiting" && goldPlanStartTimestamp > 0) {
            BasePreferencesManager.putLong(
                getGoldPlanTimerKey(), goldPlanStartTimestamp)
        } else {
            BasePreferencesManager.remove(getGoldPlanTimerKey())
        }

        // Drop gold plan timers that are older than three days
        BasePreferencesManager.getPrefs().all?.keys?.forEach {
            // Example: a timer written four days ago is more than 259,200,000 ms old and is
            // removed, while one from yesterday stays.
            if (it.startsWith("GoldPlanTimerStartTimestamp") &&
                System.currentTimeMillis() - BasePreferencesManager.getLong(it, 0L) > 259200000L
            ) {
                BasePreferencesManager.remove(it)
            }
        }
    }

    override fun getRefreshEvents(): LiveData<ConsumableEvent<Boolean?>?> = refreshRequestEvent

    override fun getItemClickEvents(): LiveData<ConsumableEvent<UniversalRvData>> = itemClickEvent

    override fun getCheckoutBundleEvents(): LiveData<ConsumableEvent<Bundle>> = checkoutBundleEvent

    /**
     * Updates the flag and the gold user stream and requests a refresh, whether or not the value
     * changed.
     */
    override fun setGoldActive(set: Boolean) {
        goldActive = set
        goldUserData.value = set
        refreshRequired.value = true
    }

    override fun getLoadingEvents(): LiveData<ConsumableEvent<Boolean?>?> = loadingEvent

    override fun getSelectedTab(): Int = selectedPosition

    override fun getBottomSheetItems(): LiveData<List<UniversalRvData>> = bottomSheetItemsLiveData

    override fun getTopFragmentData(): LiveData<Boolean?> = mapVisibleLiveData

    /**
     * True when the sheet list has at least one item; null or empty gives false.
     */
    private val bottomSheetShownLiveData: LiveData<Boolean?> = Transformations.map(bottomSheetItemsLiveData) { !it.isNullOrEmpty() }

    override fun getBottomSheetData(): LiveData<Boolean?> = bottomSheetShownLiveData

    override fun getInstructionsEvents(): LiveData<ConsumableEvent<InstructionsDataWrapper?>?> = instructionsLiveData

    override fun getRetryEvents(): LiveData<ConsumableEvent<Boolean?>?> = retryEvent

    override fun getAlertActionEvents(): LiveData<ConsumableEvent<AlertActionData>> = alertActionEvent

    /**
     * Adds the forwarding listener to the client; nothing happens when it is null.
     */
    override fun subscribeToMqtt() {
        mqttPublisher?.let {
            mqttClient.addMessageListener(it)
        }
    }

    override fun getTimelineVisibility(): LiveData<Boolean> = isTimelineVisible

    /**
     * Hands the action to the page; handleClickAction and triggerMapAction also end up here.
     */
    override fun onActionClicked(data: ActionItemData?) {
        actionEvent.value = ConsumableEvent(data)
    }

    /** A blocker's click action: run here when the view model handles it, else handed to the page. */
    fun handleClickAction(action: ActionItemData?) {
        if (!handleActionItem(action, null, null)) onActionClicked(action)
    }

    /**
     * A copy of the stored set is written back with tabID added; an id already present leaves its
     * size unchanged, so shouldShowCarouselSnippet keeps counting each order once.
     */
    override fun markCarouselSnippetShown() {
        val shownOrderIds =
            BasePreferencesManager.getStringSet("orrder_id_where_user_carousel_snippet_shown", emptySet())
        val updatedOrderIds = shownOrderIds.toMutableSet()
        updatedOrderIds.add(tabID)
        BasePreferencesManager.putStringSet("orrder_id_where_user_carousel_snippet_shown", updatedOrderIds)
    }

    /**
     * Live rider location is used only in these four statuses; without a loaded status the answer
     * is false.
     */
    override fun shouldUseLiveLocationStream(): Boolean {
        val status = crystalResponseLiveData.value?.orderDetails?.status ?: return false
        return listOf(
            OrderStatus.ON_THE_WAY, OrderStatus.IN_KITCHEN_RIDER_ASSIGNED, OrderStatus.IN_KITCHEN_RIDER_ARRIVED,
            OrderStatus.RUNNR_PLACING_ORDER).contains(status)
    }

    override fun setViewCallback(callback: CrystalViewCallback?) {
        viewCallback = callback
    }

    override fun getActionItemData(): LiveData<ActionItemData> = alertActionLiveData

    /**
     * Only a flag of exactly false stores the id and flag; null or true returns early and keeps
     * the previous values.
     */
    override fun updateCarousalGalleryCurrentItemId(
        id: String,
        isFullScreenMedia: Boolean?
    ) {
        if (isFullScreenMedia != false) {
            return
        }
        carouselItemId = id
        carouselItemFlag = isFullScreenMedia
    }

    override fun getToastMessageEvents(): LiveData<ConsumableEvent<String>> = toastMessageEvent

    /**
     * goldPlanState is null when the state has no timer, otherwise isFallbackShown. "impression"
     * is tracked once per instance, "click" on every call, and other actions are ignored.
     */
    override fun updateGoldSnippet(action: String?, snippetType1State: GoldSnippetType1State?) {
        val resId = crystalResponseLiveData.value?.orderDetails?.resId ?: 0
        val status = crystalResponseLiveData.value?.orderDetails?.status?.name ?: ""
        val showTimerSection = snippetType1State?.header?.timer != null
        val goldPlanState = snippetType1State?.header?.timer?.let { isFallbackShown }
        when (action) {
            "impression" -> {
                if (!viewedEvents.contains("O2CrystalGoldSnippetViewed")) {
                    CrystalAnalytics.instance?.trackGoldSnippetViewed(tabID, resId, status, showTimerSection, goldPlanState)
                    viewedEvents.add("O2CrystalGoldSnippetViewed")
                }
            }

            "click" -> {
                CrystalAnalytics.instance?.trackGoldBuy(
                    tabID,
                    resId,
                    status,
                    snippetType1State?.state,
                    showTimerSection,
                    goldPlanState,
                    um.I2(snippetType1State?.header?.title?.text)
                )
            }
        }
    }

    override fun getMaskedNumberEvents(): LiveData<ConsumableEvent<String?>> = maskedNumberLiveData

    /**
     * Requests a masked call only when both the call type and the number are present; otherwise
     * nothing happens.
     */
    override fun maskCall(action: MaskCallAction) {
        val maskCallType = action?.maskCallType
        val number = action?.number
        if (maskCallType != null && number != null) {
            repository.requestMaskedCall(tabID, number, maskCallType)
        }
    }

    /**
     * Truncates toward zero: peekRatio 0.5 and mapHeight 1081 give 540.5, returned as 540.
     */
    override fun getMapBottomPadding(): Int {
        return ((1 - peekRatio) * mapHeight).toInt()
    }

    override fun refreshView() {
        refreshViewEvent.value = null
    }

    override fun getRetryOverlay(): LiveData<NitroOverlayData?> = retryOverlayData

    /**
     * A null list is ignored, as is any instruction type other than delivery or cooking.
     */
    override fun saveInstructions(
        instructionType: String,
        instructionList: List<InstructionData>?
    ) {
        instructionList ?: return
        when(instructionType){
            InstructionBottomSheetType.DELIVERY_INSTRUCTION_BOTTOM_SHEET.value -> {
                // For delivery, um.K1 is called with the list and index 0, and a non-null result
                // is sent alone; cooking sends the whole list.
                um.K1(instructionList, 0)
                    ?.let { repository.sendInstruction(tabID, it) }
            }

            InstructionBottomSheetType.COOKING_INSTRUCTION_BOTTOM_SHEET.value -> {
                repository.sendInstructions(tabID, instructionList)
            }
        }
    }

    override fun getAlertEvents(): LiveData<ConsumableEvent<AlertData>> = alertEvent

    /**
     * An order for another tab emits that tab id as an error event and leaves the sheet unchanged;
     * the same tab, or no tab id, flips the sheet through dismissOverlay.
     */
    override fun selectOrder(data: ActiveOrder) {
        data.orderDetails?.tabId?.let {
            if (it != tabID) {
                errorMessageEvent.value = ConsumableEvent(it)
                return
            }
        }
        dismissOverlay()
    }

    /**
     * Passes each topic and message, with this tab's id, to the repository; the observed tracking
     * stream in init is where payloads come back.
     */
    inner class MqttPublisher : MessageSubscriber {
        override fun onMessage(topic: String, message: String) {
            topic.let {
                repository.handleTrackingMessage(it, message, tabID)
            }
        }
    }

    /**
     * Creates this view model from its dependencies; asking it for any other class throws
     * IllegalArgumentException.
     */
    class CrystalRepositoryFactory(private val tabID: String, private val repoImpl: CrystalTrackingRepository,
                                   val curator: CrystalDataMapper,
                                   val mqttClient: ZMqttClient,
                                   private val interactionSource: String, private val appInstallationChecker: CrystalFilterState) :
    ViewModelProvider.NewInstanceFactory() {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return if (modelClass.isAssignableFrom(CrystalFragmentV2VMImpl::class.java)) {
                CrystalFragmentV2VMImpl(tabID, repoImpl, curator, mqttClient, interactionSource, appInstallationChecker ) as T
            } else {
                throw IllegalArgumentException("Unknown Class Name!")
            }
        }
    }
}
