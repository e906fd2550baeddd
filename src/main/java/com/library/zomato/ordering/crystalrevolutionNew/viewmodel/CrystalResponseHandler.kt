/*
 * Turns each network resource for the crystal screen into state on the given
 * CrystalFragmentV2VMImpl, with each of success, error and loading updating different LiveData
 * fields. On success it builds a callback that pushes header, map, bottom-sheet, timeline, blocker
 * and MQTT data into the view model and stores it in callbackFunction. The callback runs here only
 * when the map is already loaded; otherwise it is left waiting in the view model. A response with
 * no order details, no map data and no items raises a failure event instead. isNotRefreshing
 * decides whether loading overlays and several success-time events fire, and every branch returns
 * the resource's data as given.
 */
package com.library.zomato.ordering.crystalrevolutionNew.viewmodel

import android.os.Handler

import com.library.zomato.ordering.common.JumboPerfTrace
import com.library.zomato.ordering.crystalrevolution.data.BusinessType
import com.library.zomato.ordering.crystalrevolution.util.RVType
import com.library.zomato.ordering.crystalrevolutionNew.data.CrystalResponseV2
import com.zomato.commons.network.Resource

import app.crystal.map.PathMath
import crystal.tracking.CrystalAnalytics
import app.analytics5.ConsumableEvent
import app.utils.Prefs
import app.mqtt.Credentials
import app.mqtt.Subscription

import androidx.arch.core.util.Function

internal class CrystalResponseHandler(val viewModel: CrystalFragmentV2VMImpl) :
    Function<Resource<CrystalResponseV2>, CrystalResponseV2?> {
    override fun apply(t: Resource<CrystalResponseV2>): CrystalResponseV2? {
        // The cast only widens the data type to nullable, so every later read of the response goes
        // through safe calls.
        @Suppress("UNCHECKED_CAST")
        val responseRes = t as Resource<CrystalResponseV2?>
        when (responseRes.status) {
            Resource.Status.SUCCESS -> {
                val response = responseRes.data
                // This is set before the emptiness check below, so it is updated even for a
                // response that is then reported as a failure.
                viewModel.appRatingShownTime = response?.serverTimestamp

                // Applies the response to the screen; run at once if the map is already loaded, else later
                viewModel.callbackFunction = object : () -> Unit {
                    override fun invoke() {
                        val callback: () -> Unit = this
                        viewModel.apply {
                            if (isReady) {
                                CrystalAnalytics.instance?.trackPageViewed(
                                    tabID,
                                    crystalResponseLiveData.value?.orderDetails?.resId,
                                    crystalResponseLiveData.value?.orderDetails?.status?.name,
                                    BusinessType.TAKEAWAY == crystalResponseLiveData.value?.orderDetails?.businessType
                                )
                                isReady = true
                            }

                            // The map's anchor height wins, then the delivery background's, then
                            // 0.5; for example, with no map data and a background anchor of 0.3,
                            // peekRatio becomes 0.3.
                            val newRatio = response?.mapData?.anchorHeight
                                ?: response?.deliveryBgData?.anchorHeight
                                ?: 0.5
                            // Compared with the previous peekRatio before it is overwritten;
                            // isChanged is one of the two triggers for the carousel update further
                            // down.
                            val isChanged = newRatio != peekRatio
                            peekRatio = newRatio

                            // Falls back to "0" when the response has no tab id, and the later
                            // analytics and perf-trace calls use this value.
                            tabID = response?.orderDetails?.tabId ?: "0"
                            response?.headerData?.let { headerData ->
                                titleText = headerData.title
                                subtitleText = headerData.subtitle
                                buttonData.value = headerData.rightButton
                                textData.value = Pair(titleText, subtitleText)
                                // Order switching is only offered when more than one order is active
                                val activeOrders = headerData.activeOrders?.takeIf { it.size > 1 }
                                if (activeOrders != null) {
                                    orderAvailableData.value = activeOrders
                                    // The switch-order tour event fires only while the pref flag
                                    // is false, and the flag is then set, so later responses with
                                    // several orders do not raise it again.
                                    if (!Prefs.getBoolean("tour_switch_order", false)) {
                                        headerTourData.value = ConsumableEvent(true)
                                        Prefs.putBoolean("tour_switch_order", true)
                                    }
                                } else {
                                    // Clearing the value when there are zero or one active orders
                                    // removes any order list shown by an earlier response.
                                    orderAvailableData.value = null
                                }
                            }

                            // The carousel is disabled when a map or a delivery background takes
                            // the space and enabled otherwise; this runs only during a refresh or
                            // when the peek ratio changed.
                            if (!isNotRefreshing || isChanged) {
                                if (response?.mapData != null || response?.deliveryBgData != null) {
                                    carouselEnabled.value = ConsumableEvent(false)
                                } else carouselEnabled.value = ConsumableEvent(true)
                            }

                            val mapData = response?.mapData
                            if (mapData == null) {
                                // With no map to wait for, the map counts as loaded, so the
                                // callback of the next response runs at once through the check at
                                // the end of SUCCESS.
                                isMapLoaded = true
                            }
                            mapDataLiveData.value = mapData
                            // This sets a shared flag on PathMath, so the last applied response
                            // decides smoothing for all later path calculations.
                            PathMath.shouldSmoothenMap = mapData?.shouldSmoothenMap ?: false

                            // The toggle event is raised only when map data is present and
                            // isNotRefreshing is false.
                            if (mapData != null && !isNotRefreshing) {
                                toggleEvent.value = ConsumableEvent(true)
                            }

                            // Missing rider coordinates are reported as 0.0 and a missing polyline
                            // as an empty string, so this call is made even without map data.
                            CrystalAnalytics.instance?.trackRiderData(
                                tabID,
                                "",
                                mapData?.getRiderDetails()?.latitude ?: 0.0,
                                mapData?.getRiderDetails()?.longitude ?: 0.0,
                                mapData?.paths?.lastOrNull()?.polyline ?: "",
                                "",
                                mapData?.shouldSmoothenMap ?: false
                            )

                            response?.items?.let {
                                // The bottom-sheet list is rebuilt only when items are present;
                                // without them the previous list stays in place.
                                bottomSheetItemsLiveData.value = curator.buildRvData(
                                    it,
                                    hiddenSectionIds,
                                    appInstallationChecker,
                                    sectionVisibilityMap,
                                    carouselItemFlag,
                                    carouselItemId,
                                    isCollapsed.value,
                                    RVType.CRYSTAL_BOTTOMSHEET_RV,
                                    shouldShowCarouselSnippet(),
                                    false
                                )
                            }

                            // Unlike the image below, these fields are overwritten with null when
                            // the response lacks them.
                            blockerItemsList.value = response?.blockerItems?.toMutableList()
                            snippetType6.value = response?.timelineData?.topTracker
                            response?.timelineData?.blurTimelineImage?.let {
                                // The blur image is only replaced, never cleared, so an older
                                // image survives a response without one.
                                imageData.value = it
                            }
                            universalRvItem.value = response?.timelineData?.footerData

                            val orderStatusTimelineData = response?.timelineData?.orderStatusTimelineData
                            if (orderStatusTimelineData != null) {
                                rvItemsList.value = curator.buildRvData(
                                    orderStatusTimelineData,
                                    hiddenSectionIds,
                                    appInstallationChecker,
                                    sectionVisibilityMap,
                                    carouselItemFlag,
                                    carouselItemId,
                                    isCollapsed.value,
                                    RVType.CRYSTAL_TIMELINE_RV,
                                    shouldShowCarouselSnippet(),
                                    false
                                )
                            } else {
                                // An empty list is set instead of keeping the old one, so a
                                // response without timeline data clears the timeline.
                                rvItemsList.value = emptyList()
                            }
                            // The map takes precedence: the delivery background is shown only when
                            // there is no map data.
                            deliveryBg.value =
                                if (response?.mapData != null) null else response?.deliveryBgData

                            // The blocker is shown after its delay, given in seconds
                            response?.blockerData?.let {
                                // The delay is in seconds and is converted to milliseconds; for
                                // example, 2.5 becomes 2500 ms, and a missing delay posts with 0
                                // ms on the current thread's looper.
                                Handler().postDelayed(
                                    BlockerActionRunnable(it, viewModel),
                                    (it.delay?.times(1000f) ?: 0f).toLong()
                                )
                            }

                            // An order summary sends the order details as a cart event and skips
                            // the overlay reset and the MQTT handling in the else branch.
                            if (response?.orderDetails?.showOrderSummary == true) {
                                cartEvent.value = ConsumableEvent(response.orderDetails)
                            } else {
                                successData.value = ConsumableEvent(true)
                                // Both overlays are reset to loading data and then hidden, so a
                                // later error or reload starts from a known state.
                                overlayLiveData.value = createLoadingOverlayData()
                                retryOverlayData.value = createLoadingOverlayData()

                                overlayVisibleLiveData.value = false
                                isTimelineVisible.value = false

                                // Subscribe to live updates, or drop the subscriptions when no channel is given
                                response?.orderDetails?.mqttData?.subscriberChannel?.let { channel ->
                                    channel.name?.let { topics ->
                                        mqttPublisher?.let { publisher ->
                                            if (channel.isClientValid) {
                                                // Each topic name becomes one Subscription sharing
                                                // the channel's qos and time.
                                                val subscriptions = topics.map { topic ->
                                                    Subscription(topic, channel.qos, channel.time)
                                                }
                                                // checkNotNull throws IllegalStateException if the
                                                // client, username, password or keep-alive interval
                                                // is missing.
                                                mqttClient.diffSubscribe(
                                                    ArrayList(subscriptions),
                                                    publisher,
                                                    Credentials(
                                                        checkNotNull(channel.client?.username),
                                                        checkNotNull(channel.client?.password),
                                                        checkNotNull(channel.client?.keepAliveInterval)
                                                    )
                                                )
                                            }
                                        }
                                    }
                                } ?: mqttPublisher?.let {
                                    // Unsubscribing also runs when the channel has no topic names,
                                    // because the inner chain then yields null; with no publisher
                                    // nothing is done.
                                    mqttClient.unsubscribe(it)
                                }
                            }
                        }
                    }
                }

                // For example, null order details, null map data and an empty items list count as
                // an empty response, which raises the failure event.
                if (response?.orderDetails == null && response?.mapData == null &&
                    (response?.items?.size ?: 0) < 1
                ) {
                    viewModel.failureData.value = ConsumableEvent(true)
                    // The callback has already been stored in callbackFunction but is not invoked
                    // on this path.
                    return responseRes.data
                }

                // When the map is not loaded yet, the callback stays in callbackFunction for
                // later.
                if (viewModel.isMapLoaded) {
                    viewModel.apply {
                        callbackFunction?.invoke()
                        JumboPerfTrace.endTrace("CRYSTAL_SCREEN_RESPONSIVE", tabID, "MAP_ALREADY_LOADED")
                        // Clearing the callback after it runs keeps the same response from being
                        // applied a second time.
                        callbackFunction = null
                    }
                }
            }
            Resource.Status.ERROR -> {
                viewModel.apply {
                    // textData is null until a header has been applied, so the error goes to the
                    // retry overlay before first content and to the regular overlay after.
                    if (textData.value == null) {
                        retryOverlayData.value = createErrorOverlayData()
                    } else {
                        overlayLiveData.value = createErrorOverlayData()
                    }
                    overlayVisibleLiveData.value = false
                }
            }
            Resource.Status.LOADING -> {
                // Loading state is shown only when isNotRefreshing is false; otherwise this status
                // leaves the screen unchanged.
                if (!viewModel.isNotRefreshing) {
                    viewModel.apply {
                        overlayLiveData.value = createLoadingOverlayData()
                        retryOverlayData.value = createLoadingOverlayData()
                        progressEvent.value = ConsumableEvent(true)
                        overlayVisibleLiveData.value = true
                    }
                }
            }
        }
        // The data is returned as carried by the resource for every status, including ERROR and
        // LOADING.
        return responseRes.data
    }
}
