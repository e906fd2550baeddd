package app.uikit

import app.analytics2.AnalyticsEvent
import app.config.token.NetworkUtils
import app.core.json.JsonHelpers
import app.core.json.TrackingHandler
import f.b.b.a.tracking.TrackingHolder
import com.library.zomato.ordering.uikit.UIKitDataTrackerProviderImplExecuteClosure
import com.zomato.ui.lib.uitracking.TrackingData
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers

/**
 * A help class to send tracking data
 */
object TrackingHelper: TrackingHandler, JsonHelpers {

    @JvmStatic val instance: TrackingHelper get() = this

    override fun isTrackingEnabled(): Boolean? = NetworkUtils.isNetworkAvailable()

    /**
     * Reads only the keys "ename" and "var1" to "var20"; absent keys leave the field unset, and
     * any other key is ignored. Values go through toString, so {"ename": "x", "var2": 5} gives
     * eventName "x" and variable2 "5". Keys 1 to 6 use named setters and keys 7 to 20 use
     * putVariable.
     */
    fun buildEvent(
        hashMap: HashMap<String, Any>
    ): AnalyticsEvent =
            AnalyticsEvent.builder().apply {
                eventName = hashMap["ename"]?.toString()
                hashMap["var1"]?.let { variable1 = it.toString() }
                hashMap["var2"]?.let { variable2 = it.toString() }
                hashMap["var3"]?.let { variable3 = it.toString() }
                hashMap["var4"]?.let { variable4 = it.toString() }
                hashMap["var5"]?.let { variable5 = it.toString() }
                hashMap["var6"]?.let { variable6 = it.toString() }
                hashMap["var7"]?.let { putVariable(7, it.toString()) }
                hashMap["var8"]?.let { putVariable(8, it.toString()) }
                hashMap["var9"]?.let { putVariable(9, it.toString()) }
                hashMap["var10"]?.let { putVariable(10, it.toString()) }
                hashMap["var11"]?.let { putVariable(11, it.toString()) }
                hashMap["var12"]?.let { putVariable(12, it.toString()) }
                hashMap["var13"]?.let { putVariable(13, it.toString()) }
                hashMap["var14"]?.let { putVariable(14, it.toString()) }
                hashMap["var15"]?.let { putVariable(15, it.toString()) }
                hashMap["var16"]?.let { putVariable(16, it.toString()) }
                hashMap["var17"]?.let { putVariable(17, it.toString()) }
                hashMap["var18"]?.let { putVariable(18, it.toString()) }
                hashMap["var19"]?.let { putVariable(19, it.toString()) }
                hashMap["var20"]?.let { putVariable(20, it.toString()) }
            }.build()

    /**
     * Sends the list with type "served" to the default channel only, with no extra params.
     */
    override fun trackEvents(trackingDataList: List<TrackingData>?) {
        sendTrackingEvents(trackingDataList, "served")
    }

    /** The assisted-buying pill came into view: its impression, with no params (none for null). */
    fun trackAssistedBuyingView(trackingHolder: TrackingHolder?) {
        dispatchTracking(trackingHolder, "impression", null, null, null)
    }

    /** A tap on [trackingHolder]'s element, sent to all three lists with no params. */
    fun sendGenericTracking(trackingHolder: TrackingHolder?) {
        trackOrder(trackingHolder, null, null, null)
    }

    override fun trackOrder(
        trackingHolder: TrackingHolder?,
        params: Map<String, Any?>?,
        cleverTapParams: Map<String, Any?>?,
        appsFlyerParams: Map<String, Any?>?
    ) {
        // Tap events go to all three lists, each with its own params.
        dispatchTracking(
            trackingHolder,
            "tap",
            params,
            cleverTapParams,
            appsFlyerParams
        )
    }

    override fun trackWithLabel(
        trackingHolder: TrackingHolder,
        trackingType: String,
        params: Map<String, Any?>
    ) {
        // The caller picks the event type; only the default list gets params, and the other
        // channels get none.
        dispatchTracking(
            trackingHolder,
            trackingType,
            params,
            null,
            null
        )
    }

    override fun trackWithAttributes(
        trackingHolder: TrackingHolder,
        params: Map<String, Any?>,
        cleverTapParams: Map<String, Any?>,
        appsFlyerParams: Map<String, Any?>
    ) {
        // The same as trackOrder, but with type "impression".
        dispatchTracking(
            trackingHolder,
            "impression",
            params,
            cleverTapParams,
            appsFlyerParams
        )
    }

    /**
     * A method to dispatch the tracking events
     * @param eventType the [String] that specifies the type of event
     * @param trackingHolder the [TrackingHolder] that holds the tracking data
     * @param params the [Map] data holding the params for the default tracking list
     * @param clevertapParams the [Map] data holding the params specific to clevertap
     * @param appsflyerParams the [Map] data holding the params specific to appsflyer
     */
    fun dispatchTracking(
        trackingHolder: TrackingHolder?,
        eventType: String,
        params: Map<String, Any?>?,
        clevertapParams: Map<String, Any?>?,
        appsflyerParams: Map<String, Any?>?
    ) {
        // A null holder sends nothing. Each list is sent on its own, only with its matching
        // params, and a null list is skipped without affecting the others.
        trackingHolder?.let {  holder ->
            holder.trackingDataList?.let {
                sendTrackingEvents(it, eventType, params = params)
            }
            holder.cleverTapTrackingDataList?.let {
                sendTrackingEvents(it,eventType,cleverTap = true,
                    cleverTapParams = clevertapParams)
            }
            holder.appsFlyerTrackingDataList?.let {
                sendTrackingEvents(it, eventType, appsFlyer = true,
                    appsFlyerParams = appsflyerParams)
            }
        }
    }

    /**
     * A method to send the tracking events to the sources.
     */
    fun sendTrackingEvents(
        trackingDataList: List<TrackingData>?,
        eventType: String,
        cleverTap: Boolean = false,
        appsFlyer: Boolean = false,
        params: Map<String, Any?>? = null,
        cleverTapParams: Map<String, Any?>? = null,
        appsFlyerParams: Map<String, Any?>? = null
    ) {
        // Launched in GlobalScope, so this returns before anything is sent, the work is not tied
        // to any screen lifecycle, and callers cannot cancel it.
        GlobalScope.launch(Dispatchers.Default,
            block = UIKitDataTrackerProviderImplExecuteClosure(
                trackingDataList, eventType, cleverTap, appsFlyer,
                params, cleverTapParams, appsFlyerParams)
        )
    }

    /** A tap on [button], unless the button turns click tracking off (nothing for null). */
    fun trackButtonIfApplicable(button: com.zomato.ui.lib.data.button.ButtonData?) {
        if (button == null || button.disableClickTracking()) return
        sendTrackingEvents(button.trackingDataList, "tap")
    }
}
