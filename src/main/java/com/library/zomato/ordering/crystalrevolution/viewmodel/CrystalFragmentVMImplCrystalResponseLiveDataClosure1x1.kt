/*
 * Applies one loaded response to state held on mapper.viewModel. It tracks the page view once,
 * sets the scroll factor, tab id and header, publishes map, background, items, sections, blockers
 * and status to LiveData, and schedules a delayed BlockerRunnable. It then either shows the order
 * summary or resets overlays and updates the MQTT subscription. Most updates use LiveData.setValue
 * and the Handler binds to the calling thread's Looper, so this must run on the main thread.
 */
package com.library.zomato.ordering.crystalrevolution.viewmodel

import android.os.Handler
import app.mqtt.Credentials
import app.mqtt.Subscription
import app.analytics5.ConsumableEvent
import app.utils.Prefs
import app.crystal.map.PathMath
import crystal.tracking.CrystalAnalytics
import app.crystal.CrystalPollingMapper
import com.library.zomato.ordering.crystalrevolution.data.BusinessType
import com.library.zomato.ordering.crystalrevolution.data.CrystalResponse
import com.zomato.commons.network.Resource

class CrystalFragmentVMImplCrystalResponseLiveDataClosure1x1(val mapper: CrystalPollingMapper<*, *>, val resource: Resource<*>): Function0<Unit> {
    override fun invoke() {
        // Page view is tracked only while isTracked is still false, and the flag is then set to
        // true.
        if (!mapper.viewModel.isTracked) {
            CrystalAnalytics.instance?.trackPageViewed(mapper.viewModel.tabId, mapper.viewModel.onScrolled.value?.orderDetails?.resId, mapper.viewModel.onScrolled.value?.orderDetails?.status?.name, BusinessType.TAKEAWAY == mapper.viewModel.onScrolled.value?.orderDetails?.businessType)
            mapper.viewModel.isTracked = true
        }

        // A null or absent payload yields a null response, and every later step then takes its
        // default or clearing branch.
        val crystalResponse = resource.data as CrystalResponse?
        val lat = crystalResponse?.mapData?.anchorHeight ?: crystalResponse?.deliveryBgData?.anchorHeight ?: 0.5
        // Map anchor wins over background anchor, and 0.5 is the fallback. For example, a previous
        // factor of 0.5 and a response with only a background anchor of 0.3 gives true, which
        // forces the overlay update below even while refresh is paused.
        val hasScrollFactorChanged = lat != mapper.viewModel.scrollFactor
        mapper.viewModel.scrollFactor = lat
        // Set before the analytics and section-building calls below, which read it.
        mapper.viewModel.tabId = crystalResponse?.orderDetails?.tabId ?: "0"

        crystalResponse?.headerData?.let {
            // Only the first active order loses its separator.
            it.activeOrders?.firstOrNull()?.showSeparator = false
            mapper.viewModel.getCrystalResponseSource = it.title
            mapper.viewModel.pendingSubtitle = it.subtitle
            mapper.viewModel.headerLiveData.value = Pair(mapper.viewModel.getCrystalResponseSource, mapper.viewModel.pendingSubtitle)
            // The switcher appears only for two or more orders; with one order or none it is
            // cleared to null.
            it.activeOrders?.takeIf { orders ->
                orders.size > 1
            }?.let { activeOrderSwitcher ->
                mapper.viewModel.activeOrdersLiveData.value = activeOrderSwitcher
                // The tour event fires only while the stored flag is false, so it is shown once
                // until the preference is cleared.
                if (!Prefs.getBoolean("tour_switch_order", false)) {
                    mapper.viewModel.trackOrderDetailsView.value = ConsumableEvent(true)
                    Prefs.putBoolean("tour_switch_order", true)
                }
            } ?: run {
                mapper.viewModel.activeOrdersLiveData.value = null
            }
        }

        if (!mapper.viewModel.isRefreshPaused || hasScrollFactorChanged) {
            // The loading overlay is requested only when the response has neither map nor
            // background data.
            val hideLoadingOverlay = crystalResponse?.mapData != null || crystalResponse?.deliveryBgData != null
            mapper.viewModel.loadingOverlayLiveData.value = ConsumableEvent(!hideLoadingOverlay)
        }

        val mapData = crystalResponse?.mapData
        if (mapData == null) {
            // A response that has a map leaves this flag unchanged.
            mapper.viewModel.isPendingActionDone = true
        }

        mapper.viewModel.mapLiveData.value = mapData

        // This global smoothing switch falls back to false whenever map data or its flag is
        // missing.
        PathMath.enabled = mapData?.shouldSmoothenMap ?: false
        // A null enableScaleAnim counts as enabled; only an explicit false or paused refresh
        // suppresses the animation.
        if (mapData != null && !(mapper.viewModel.isRefreshPaused || mapData.enableScaleAnim == false)) {
            mapper.viewModel.scaleAnimEvent.value = ConsumableEvent(true)
        }

        // Missing rider coordinates are reported as 0.0, and a missing last polyline as an empty
        // string.
        CrystalAnalytics.instance?.trackRiderData(mapper.viewModel.tabId, "", mapData?.getRiderDetails()?.latitude ?: 0.0, mapData?.getRiderDetails()?.longitude ?: 0.0, mapData?.paths?.lastOrNull()?.polyline ?: "", "", mapData?.shouldSmoothenMap ?: false)

        val announcementData = crystalResponse?.announcementData
        val orderStatusData = crystalResponse?.orderStatusData
        // postValue delivers asynchronously, unlike the other updates here.
        mapper.viewModel.announcementAndStatusLiveData.postValue(ConsumableEvent(Pair(announcementData, orderStatusData)))

        val items = crystalResponse?.items
        items?.let {
            // Null items leave the previous snippet list in place.
            val curatedItems = mapper.viewModel.curator.buildSnippetRvData(it, mapper.viewModel.showMenu, mapper.viewModel.showHighlights, mapper.viewModel.selectedTab, mapper.viewModel.showFilters, mapper.viewModel.sortOrder, mapper.viewModel.refreshCrystal, mapper.viewModel.selectedRating)
            mapper.viewModel.snippetItemsLiveData.value = curatedItems
        }
        mapper.viewModel.blockerItemsLiveData.value = crystalResponse?.blockerItems
        //update sections
        crystalResponse?.banners?.let {
            // Without banners, sections are not rebuilt and only the no-banners flag is raised.
            mapper.viewModel.updateSectionLiveData.value = mapper.viewModel.curator.buildSectionRvData(mapper.viewModel.tabId, it)
        } ?: run { mapper.viewModel.noBannersLiveData.value = true }

        //bg data
        val bgData = crystalResponse?.deliveryBgData
        // Map data takes precedence, so the background is cleared whenever a map is present.
        if (crystalResponse?.mapData != null) {
            mapper.viewModel.bgLiveData.value = null
        } else {
            mapper.viewModel.bgLiveData.value = bgData
        }

        crystalResponse?.blockerData?.let {
            // delay is given in seconds
            val delay = it.delay ?: 0f
            // The delay is in seconds, so 1.5 becomes 1500 ms. A null delay posts with zero delay,
            // and toLong drops fractional milliseconds.
            val delayMillis = delay * 1000f
            // Passing this lets the runnable reach the view model through this closure's mapper.
            Handler().postDelayed(BlockerRunnable(it, this), delayMillis.toLong())
        }

        // When the summary is shown, the loader hide, the overlay reset and the MQTT handling are
        // all skipped.
        if (crystalResponse?.orderDetails?.showOrderSummary == true) {
            mapper.viewModel.orderDetailsLiveData.value = ConsumableEvent(crystalResponse.orderDetails)
        } else {
            //hide loader
            mapper.viewModel.hideLoaderEvent.value = ConsumableEvent(true)
            //no overlay data
            mapper.viewModel.overlayLiveData.value = mapper.viewModel.createEmptyOverlay()
            mapper.viewModel.secondaryOverlayLiveData.value = mapper.viewModel.createEmptyOverlay()
            mapper.viewModel.loadingFlagLiveData.value = false
            mapper.viewModel.errorFlagLiveData.value = false

            //MQTTDATA
            val mqttData = crystalResponse?.orderDetails?.mqttData
            val subscribeChannel = mqttData?.subscriberChannel
            val channels = subscribeChannel?.name
            // Subscribing needs a channel, its names and the target LiveData. Otherwise an
            // existing target is unsubscribed.
            if (subscribeChannel != null && channels != null && mapper.viewModel.unavailableItemsLiveData != null) {
                mapper.viewModel.mqttClient.let {
                    val channel = mapper.viewModel.unavailableItemsLiveData
                    // An invalid client neither subscribes nor unsubscribes.
                    if (subscribeChannel.isClientValid) {
                        // Each channel name becomes a Subscription sharing the channel's qos and
                        // time. A missing username, password or keep-alive throws
                        // IllegalStateException.
                        mapper.viewModel.mqttClient.diffSubscribe(ArrayList(channels.map { Subscription(it, subscribeChannel.qos, subscribeChannel.time) }), channel!!, Credentials(subscribeChannel.client?.username
                                ?: throw IllegalStateException("Required value was null."), subscribeChannel.client?.password ?: throw IllegalStateException("Required value was null."), subscribeChannel.client?.keepAliveInterval
                                ?: throw IllegalStateException("Required value was null.")))
                    }
                }
            } else {
                mapper.viewModel.unavailableItemsLiveData?.let { mapper.viewModel.mqttClient.unsubscribe(it) }
            }
        }
    }
}
