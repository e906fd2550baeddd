/*
 * Each tracking item's common payload is parsed from JSON into a map, the given params are merged
 * in, and the item is rewritten with the result before the list goes to the bridge's tracking
 * handler. The show-restaurant helper reuses this with var1 set to showRestaurant. The dismiss
 * helper builds one new event instead. A null list sends nothing.
 */
package app.feed.tracking

import app.core.state.AppBridgeHolder
import app.network.BaseGsonParser
import com.zomato.ui.lib.organisms.BaseTrackingData
import com.zomato.ui.lib.uitracking.TrackingData

@Suppress("UNCHECKED_CAST")
fun sendTracking(list: List<TrackingData>?, params: HashMap<String, Any>) {
    val updatedList = list?.map {
        val commonMap = BaseGsonParser.fromJson(it.commonPayload, HashMap::class.java) as HashMap<String, Any>
        // putAll replaces existing entries, so a key in params overwrites a same-named key already
        // in the payload.
        commonMap.putAll(params)
        it.apply { commonPayload = BaseGsonParser.toJson(commonMap) }
    }

    updatedList?.let { AppBridgeHolder.bridge?.trackingHandler?.trackEvents(it) }
}

fun sendShowRestaurantTracking(list: List<TrackingData>?) {
    sendTracking(list, hashMapOf("var1" to "showRestaurant"))
}

fun sendDismissTracking() {
    val dismissTracking =
        TrackingData(
            "jevent",
            BaseGsonParser.toJson(hashMapOf("var1" to "dismiss")),
            TrackingData.EventNames(BaseGsonParser.toJson(hashMapOf("ename" to "FeedWelcomeAction"))))

    AppBridgeHolder.bridge?.trackingHandler
        ?.trackEvents(listOf(dismissTracking))
}
