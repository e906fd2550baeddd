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

/**
 * Maps a Resource of CrystalResponseV2 onto the view model's LiveData and returns its data
 * unchanged for every status.
 */
internal class CrystalResponseHandler(val viewModel: CrystalFragmentV2VMImpl) :
    Function<Resource<CrystalResponseV2>, CrystalResponseV2?> {
    override fun apply(t: Resource<CrystalResponseV2>): CrystalResponseV2? {
        @Suppress("UNCHECKED_CAST")
        val responseRes = t as Resource<CrystalResponseV2?>
        when (responseRes.status) {
            Resource.Status.SUCCESS -> {
                val response = responseRes.data
                viewModel.appRatingShownTime = response?.serverTimestamp

                // Applies the response to the screen; run at once if the map is already loaded, else later
                viewModel.pendingMapCallback = object : () -> Unit {
                    override fun invoke() {
                        // Keeps a reference to this callback so the delayed blocker runnable can
                        // be handed the same work.
                        val callback: () -> Unit = this
                        viewModel.apply {
                            // Page views are tracked only once isReady is already true, so the
                            // first run records nothing.
                            if (isReady) {
                                CrystalAnalytics.getInstance()?.trackPageViewed(
                                    tabId,
                                    crystalResponseLiveData.value?.orderDetails?.resId,
                                    crystalResponseLiveData.value?.orderDetails?.status?.name,
                                    BusinessType.TAKEAWAY == crystalResponseLiveData.value?.orderDetails?.businessType
                                )
                                isReady = true
                            }

                            // Map anchor height wins over the delivery background one; with
                            // neither present the ratio defaults to 0.5.
                            val newRatio = response?.mapData?.anchorHeight
                                ?: response?.deliveryBgData?.anchorHeight
                                ?: 0.5
                            // Compared before peekRatio is overwritten, so a changed ratio forces
                            // the carousel update below even when not refreshing.
                            val isChanged = newRatio != peekRatio
                            peekRatio = newRatio

                            // An absent tab id becomes "0", which the tracking calls below then
                            // receive.
                            tabId = response?.orderDetails?.tabId ?: "0"
                            response?.headerData?.let { headerData ->
                                headerTitle = headerData.title
                                headerSubtitle = headerData.subtitle
                                rightButtonLiveData.value = headerData.rightButton
                                headerTitleLiveData.value = Pair(headerTitle, headerSubtitle)
                                // Order switching is only offered when more than one order is active
                                val activeOrders = headerData.activeOrders?.takeIf { it.size > 1 }
                                if (activeOrders != null) {
                                    activeOrdersLiveData.value = activeOrders
                                    // The switch-order tour event fires once per install, because
                                    // the pref is set right after.
                                    if (!Prefs.getBoolean("tour_switch_order", false)) {
                                        ratingEventLiveData.value = ConsumableEvent(true)
                                        Prefs.putBoolean("tour_switch_order", true)
                                    }
                                } else {
                                    activeOrdersLiveData.value = null
                                }
                            }

                            // The carousel is hidden whenever a map or delivery background takes
                            // the space, and shown otherwise.
                            if (!isNotRefreshing || isChanged) {
                                if (response?.mapData != null || response?.deliveryBgData != null) {
                                    carouselVisibleLiveData.value = ConsumableEvent(false)
                                } else carouselVisibleLiveData.value = ConsumableEvent(true)
                            }

                            val mapData = response?.mapData
                            // With no map to wait for, the map counts as loaded so later responses
                            // run their callback at once.
                            if (mapData == null) {
                                isMapLoaded = true
                            }
                            mapDataLiveData.value = mapData
                            // This is a global flag on PathMath, so it is reset to false whenever
                            // the response has no map.
                            PathMath.shouldSmoothenMap = mapData?.shouldSmoothenMap ?: false

                            if (mapData != null && !isNotRefreshing) {
                                toggleEventLiveData.value = ConsumableEvent(true)
                            }

                            CrystalAnalytics.getInstance()?.trackRiderData(
                                tabId,
                                "",
                                mapData?.getRiderDetails()?.latitude ?: 0.0,
                                mapData?.getRiderDetails()?.longitude ?: 0.0,
                                mapData?.paths?.lastOrNull()?.polyline ?: "",
                                "",
                                mapData?.shouldSmoothenMap ?: false
                            )

                            response?.items?.let {
                                bottomSheetItemsLiveData.value = curator.curate(
                                    it,
                                    hiddenSectionIds,
                                    appInstallationChecker,
                                    sectionVisibilityMap,
                                    carouselItemFlag,
                                    carouselItemId,
                                    isCollapsed,
                                    RVType.CRYSTAL_BOTTOMSHEET_RV,
                                    shouldShowCarouselSnippet(),
                                    false
                                )
                            }

                            blockerItemsLiveData.value = response?.blockerItems
                            topTrackerLiveData.value = response?.timelineData?.topTracker
                            response?.timelineData?.blurTimelineImage?.let {
                                blurTimelineImageLiveData.value = it
                            }
                            updatedRvItemLiveData.value = response?.timelineData?.footerData

                            val orderStatusTimelineData = response?.timelineData?.orderStatusTimelineData
                            if (orderStatusTimelineData != null) {
                                rvItemsLiveData.value = curator.curate(
                                    orderStatusTimelineData,
                                    hiddenSectionIds,
                                    appInstallationChecker,
                                    sectionVisibilityMap,
                                    carouselItemFlag,
                                    carouselItemId,
                                    isCollapsed,
                                    RVType.CRYSTAL_TIMELINE_RV,
                                    shouldShowCarouselSnippet(),
                                    false
                                )
                            } else {
                                rvItemsLiveData.value = emptyList()
                            }
                            // The delivery background is shown only when there is no map, matching
                            // the anchor height order above.
                            deliveryBgLiveData.value =
                                if (response?.mapData != null) null else response?.deliveryBgData

                            // The blocker is shown after its delay, given in seconds
                            response?.blockerData?.let {
                                // Handler() binds to the current thread's Looper, so this must run
                                // on the main thread; a delay of 1.5 seconds becomes 1500 ms and a
                                // missing delay posts at once.
                                Handler().postDelayed(
                                    BlockerActionRunnable(it, callback),
                                    (it.delay?.times(1000f) ?: 0f).toLong()
                                )
                            }

                            // An order summary takes the place of the regular state; overlays and
                            // live updates are set only otherwise.
                            if (response?.orderDetails?.showOrderSummary == true) {
                                orderDetailsLiveData.value = ConsumableEvent(response.orderDetails)
                            } else {
                                stateEventLiveData.value = ConsumableEvent(true)
                                overlayLiveData.value = createBlankOverlay()
                                errorOverlayLiveData.value = createBlankOverlay()

                                isOverlayShownLiveData.value = false
                                isTimelineVisibleLiveData.value = false

                                // Subscribe to live updates, or drop the subscriptions when no channel is given
                                response?.orderDetails?.mqttData?.subscriberChannel?.let { channel ->
                                    channel.name?.let { topics ->
                                        mqttPublisher?.let { publisher ->
                                            if (channel.isClientValid) {
                                                val subscriptions = topics.map { topic ->
                                                    Subscription(topic, channel.qos, channel.time)
                                                }
                                                // checkNotNull throws IllegalStateException if
                                                // isClientValid is true but any credential is null.
                                                mqttClient.diffSubscribe(
                                                    subscriptions,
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
                                    // Reached only when the channel itself is null; a channel with
                                    // no topic names or a null publisher changes nothing.
                                    mqttClient.unsubscribe(it)
                                }
                            }
                        }
                    }
                }

                // An empty response (no order, no map, no items) requests a tab switch, and the
                // pending callback is then kept for later.
                if (response?.orderDetails == null && response?.mapData == null &&
                    (response?.items?.size ?: 0) < 1
                ) {
                    viewModel.tabSwitchLiveData.value = ConsumableEvent(true)
                    return responseRes.data
                }

                // When the map is still loading, the callback stays pending for the map-loaded
                // path to run.
                if (viewModel.isMapLoaded) {
                    viewModel.apply {
                        pendingMapCallback?.invoke()
                        JumboPerfTrace.endTrace("CRYSTAL_SCREEN_RESPONSIVE", tabId, "MAP_ALREADY_LOADED")
                        // Cleared after running so the same response is not applied twice.
                        pendingMapCallback = null
                    }
                }
            }
            Resource.Status.ERROR -> {
                viewModel.apply {
                    // With no header yet shown, the full-screen error overlay is used; otherwise
                    // the error goes over the loaded content.
                    if (headerTitleLiveData.value == null) {
                        errorOverlayLiveData.value = createErrorOverlay()
                    } else {
                        overlayLiveData.value = createErrorOverlay()
                    }
                    isOverlayShownLiveData.value = false
                }
            }
            Resource.Status.LOADING -> {
                // Loading overlays appear only for a user refresh, not for background updates.
                if (!viewModel.isNotRefreshing) {
                    viewModel.apply {
                        overlayLiveData.value = createBlankOverlay()
                        errorOverlayLiveData.value = createBlankOverlay()
                        refreshEventLiveData.value = ConsumableEvent(true)
                        isOverlayShownLiveData.value = true
                    }
                }
            }
        }
        return responseRes.data
    }
}
