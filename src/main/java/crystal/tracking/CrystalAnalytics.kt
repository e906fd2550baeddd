/*
 * Turns actions on the crystal page into analytics events. Each open method picks an event name,
 * often by the pickup flag, and sends its arguments in one of two ways: as positional string slots
 * through dispatch, or as a named-property map to CleverTap through trackCleverTap. Some methods
 * do both. Dispatch fills an AnalyticsEvent with the name and up to eight variables and hands it
 * to AnalyticsTracker; no state is kept between calls apart from the companion's instance field.
 * Rider-tracking methods pass JSON text through the same slots, and a subclass can override any
 * open method to change or drop a single event.
 */
package crystal.tracking

import app.analytics.AnalyticsTracker
import app.analytics2.AnalyticsEvent
import app.analytics5.CleverTapTracker
import app.location.AnalyticsTracker as TrackerHelper
import app.network.BaseGsonParser
import app.utils.ListUtils
import com.library.zomato.ordering.crystalrevolution.tracking.data.RiderTrackingData

/**
 * Open, with open tracking methods, so a subclass can replace single events; statusLabel is not
 * open and always keeps its mapping.
 */
open class CrystalAnalytics {

    companion object EventSender {

        @JvmField
        var instance: CrystalAnalytics? = null

        /** The companion itself, under the name the order summary screen reaches it by. */
        @JvmField
        val sender: EventSender = this

        /** The order summary's "shown" event, sent as [dispatch] sends its events. */
        fun trackOrderSummaryShown(
            eventName: String?,
            variable1: String?,
            variable2: String?,
            variable3: String?,
            variable4: String?,
            variable5: String?,
            variable6: String?,
            variable7: String?,
            variable8: String?
        ) = dispatch(eventName, variable1, variable2, variable3, variable4, variable5, variable6, variable7, variable8)

        /**
         * Sends one CleverTap event: the helper creates an event by name, the map's entries become
         * its properties, and CleverTapTracker sends it. Values are typed Any, so a property such
         * as Restaurant_ID may arrive as an Int or, when the id is null, as an empty string.
         */
        private fun trackCleverTap(eventName: String, properties: HashMap<String?, Any>) {
            val event = TrackerHelper.createEvent(eventName)
            event.addProperties(properties)

            CleverTapTracker.trackEvent(event)
        }

        /**
         * Builds one AnalyticsEvent and passes it to AnalyticsTracker with an empty second
         * argument. Slots the caller leaves out default to an empty string, but an explicit null
         * is passed on as null, as the tip methods do for tipSource. Slots 1 to 6 are set as
         * builder properties and 7 and 8 through putVariable; a caller passing three values, like
         * sendRiderTracking, leaves variable4 to variable8 empty.
         */
        fun dispatch(
            eventName: String? = "",
            variable1: String? = "",
            variable2: String? = "",
            variable3: String? = "",
            variable4: String? = "",
            variable5: String? = "",
            variable6: String? = "",
            variable7: String? = "",
            variable8: String? = ""
        ) {
            AnalyticsTracker.trackEvent(
                AnalyticsEvent.builder().apply {
                    this.eventName = eventName
                    this.variable1 = variable1
                    this.variable2 = variable2
                    this.variable3 = variable3
                    this.variable4 = variable4
                    this.variable5 = variable5
                    this.variable6 = variable6
                    putVariable(7, variable7)
                    putVariable(8, variable8)
                }.build(),
                ""
            )
        }
    }

    /**
     * Maps the nullable expiry flag to a label: true gives expired, false gives running and null
     * gives an empty string, so an unknown state is sent empty.
     */
    fun statusLabel(isExpired: Boolean?) =
        if (isExpired == true) "expired" else if (isExpired == false) "running" else ""

    /**
     * Sends both a positional event and a CleverTap event. The slots carry tab id, restaurant id,
     * the assignment flag as 1 or 0, status and call target. restaurantId.toString() turns a null
     * id into the text null in the positional event, while the CleverTap map gets an empty string
     * instead.
     */
    open fun trackRestaurantCall(
        orderStatus: String?,
        tabID: String,
        restaurantId: Int?,
        isAssigned: Boolean,
        calledTo: String,
        isPu: Boolean
    ) {
        dispatch(
            when {
                isPu -> "PUCrystalCallButtonTapped"
                else -> "O2CrystalCallButtonTapped"
            },
            tabID,
            restaurantId.toString(),
            (if (isAssigned) 1 else 0).toString(),
            orderStatus ?: "",
            calledTo,
        )
        trackCleverTap(
            "Crystal_Restaurant_Call_Tapped",
            HashMap<String?, Any>().apply {
                put("Restaurant_ID", restaurantId ?: "")
                put("Order_Status", orderStatus ?: "")
                put("Page", "Crystal")
            }
        )
    }

    /**
     * Same slots as the call event minus the call target, and with no CleverTap copy.
     */
    open fun trackChatButtonTapped(
        orderStatus: String?,
        tabID: String,
        restaurantId: Int?,
        isAssigned: Boolean,
        isPu: Boolean,
    ) {
        dispatch(
            when {
                isPu -> "PUCrystalChatButtonTapped"
                else -> "O2CrystalChatButtonTapped"
            },
            tabID,
            restaurantId.toString(),
            (if (isAssigned) 1 else 0).toString(),
            orderStatus ?: "",
        )
    }

    /**
     * Goes to CleverTap only; both ratings are sent as integers alongside the status, tab id and
     * restaurant id.
     */
    open fun trackScreenDone(
        orderStatus: String?,
        tabID: String,
        restaurantId: Int?,
        restaurantRating: Int,
        driverRating: Int
    ) {
        trackCleverTap(
            "Crystal_Screen_Done_Tapped",
            HashMap<String?, Any>().apply {
                put("Order_Status", orderStatus ?: "")
                put("TAB_ID", tabID)
                put("Restaurant_ID", restaurantId ?: "")
                put("Restaurant_Rating", restaurantRating)
                put("Driver_Rating", driverRating)
                put("Page", "Crystal")
            }
        )
    }

    /**
     * CleverTap only; a null dish id is sent as 0, while a null restaurant id becomes an empty
     * string.
     */
    open fun trackFoodRating(
        orderStatus: String?,
        tabID: String,
        restaurantId: Int?,
        dishId: Int?,
        foodRating: Int
    ) {
        trackCleverTap(
            "Crystal_Food_Rating_Tapped",
            HashMap<String?, Any>().apply {
                put("Order_Status", orderStatus ?: "")
                put("TAB_ID", tabID)
                put("Restaurant_ID", restaurantId ?: "")
                put("Dish_ID", dishId ?: 0)
                put("Food_Rating", foodRating)
                put("Page", "Crystal")
            }
        )
    }

    /**
     * Only a transactionStatus of exactly success yields O2CrystalGoldResExplore; null and every
     * other value yield O2CrystalGoldBuyTapped. Named arguments fill slots 1 to 6, with membership
     * as 1 or 0 and the expiry label from statusLabel; slots 7 and 8 stay empty.
     */
    open fun trackGoldBuy(
        tabId: String,
        amount: Int,
        status: String,
        transactionStatus: String?,
        isGoldMember: Boolean,
        isExpired: Boolean?,
        extraInfo: String?
    ) {
        dispatch(
            eventName = when (transactionStatus) {
                null -> "O2CrystalGoldBuyTapped"
                "success" -> "O2CrystalGoldResExplore"
                else -> "O2CrystalGoldBuyTapped"
            },
            variable1 = tabId,
            variable2 = amount.toString(),
            variable3 = status,
            variable4 = if (isGoldMember) "1" else "0",
            variable5 = statusLabel(isExpired),
            variable6 = ListUtils.toStringValue(extraInfo)
        )
    }

    /**
     * Same first five slots as trackGoldBuy, under a fixed name and without the extra info.
     */
    open fun trackGoldSnippetViewed(
        tabId: String,
        amount: Int,
        status: String,
        isGoldMember: Boolean,
        isExpired: Boolean?
    ) {
        dispatch(
            "O2CrystalGoldSnippetViewed",
            tabId,
            amount.toString(),
            status,
            if (isGoldMember) "1" else "0",
            statusLabel(isExpired)
        )
    }

    /**
     * Same event name and slot layout as sendRiderTracking with the request type fixed. It calls
     * dispatch directly, so overriding sendRiderTracking does not change it.
     */
    open fun sendMqttRiderTracking(tabID: String, json: String) {
        dispatch("riderTracking", tabID, "ZOMATO_ANDROID_MQTT", json)
    }

    /**
     * Status sits in slot 3 here, ahead of the location label and address, which are passed as
     * given even when null.
     */
    open fun trackCurrentLocationTapped(
        isPu: Boolean,
        tabID: String,
        restaurantId: Int?,
        orderStatus: String?,
        locationLabel: String?,
        locationAddress: String?
    ) {
        dispatch(
            when {
                isPu -> "PUCrystalMapCurrentLocationTapped"
                else -> "O2CrystalMapCurrentLocationTapped"
            },
            tabID,
            restaurantId.toString(),
            orderStatus ?: "",
            locationLabel,
            locationAddress,
        )
    }

    /**
     * Converts the coordinates to strings, wraps them with the other fields in RiderTrackingData
     * and serialises that with the shared Gson instance. The JSON is sent through
     * sendRiderTracking, so an override of sendRiderTracking also changes what this method sends.
     */
    open fun trackRiderData(
        tabID: String,
        orderStatus: String,
        latitude: Double,
        longitude: Double,
        polyline: String,
        infoText: String,
        isActive: Boolean
    ) {
        val riderTrackingData = RiderTrackingData(
            orderStatus,
            latitude.toString(),
            longitude.toString(),
            polyline,
            infoText,
            isActive
        )

        val json = BaseGsonParser.getGson().toJson(riderTrackingData)
        sendRiderTracking(tabID, "ZOMATO_ANDROID_ORDER_DETAILS", json)
    }

    /**
     * Sends only tab id, restaurant id and status; pickup orders get the PU name.
     */
    open fun trackMapMoved(
        isPu: Boolean,
        tabID: String,
        restaurantId: Int?,
        orderStatus: String?
    ) {
        dispatch(
            when {
                isPu -> "PUCrystalMapMoved"
                else -> "O2CrystalMapMoved"
            },
            tabID,
            restaurantId.toString(),
            orderStatus ?: "",
        )
    }

    /**
     * Same slot layout as trackMapMoved under the map-ready names.
     */
    open fun trackMapReady(
        isPu: Boolean,
        tabID: String,
        restaurantId: Int?,
        orderStatus: String?
    ) {
        dispatch(
            when {
                isPu -> "PUCrystalMapReady"
                else -> "O2CrystalMapReady"
            },
            tabID,
            restaurantId.toString(),
            orderStatus ?: "",
        )
    }

    /**
     * Sends the positional page view and a CleverTap Crystal_Page_Viewed event carrying status,
     * tab id and restaurant id.
     */
    open fun trackPageViewed(
        tabID: String,
        restaurantId: Int?,
        orderStatus: String?,
        isPu: Boolean
    ) {
        dispatch(
            when {
                isPu -> "PUCrystalPageViewed"
                else -> "O2CrystalPageViewed"
            },
            tabID,
            restaurantId.toString(),
            orderStatus ?: "",
        )
        trackCleverTap(
            "Crystal_Page_Viewed",
            HashMap<String?, Any>().apply {
                put("Order_Status", orderStatus ?: "")
                put("TAB_ID", tabID)
                put("Restaurant_ID", restaurantId ?: "")
                put("Page", "Crystal")
            }
        )
    }

    /**
     * The order id goes in slot 2, where most other events put the restaurant id.
     */
    open fun trackPayOnlineImpression(
        tabId: String,
        orderId: Int,
        status: String,
        amount: String
    ) {
        dispatch(
            "O2CrystalPayOnlineImpression",
            tabId,
            orderId.toString(),
            status,
            amount
        )
    }

    open fun trackDriverRating(
        orderStatus: String?,
        tabID: String,
        restaurantId: Int?,
        driverRating: Int
    ) {
        trackCleverTap(
            "Crystal_Driver_Rating_Tapped",
            HashMap<String?, Any>().apply {
                put("Order_Status", orderStatus ?: "")
                put("TAB_ID", tabID)
                put("Restaurant_ID", restaurantId ?: "")
                put("Driver_Rating", driverRating)
                put("Page", "Crystal")
            }
        )
    }

    /**
     * One start/stop session of rider movement on the page: the share of timer ticks with gold
     * active and with a location ping, the average ping interval and distance, and the session's
     * pings as JSON.
     */
    open fun sendRiderMovementTrackingEvent(
        orderResId: String,
        activeTimerRatio: String,
        pingRatio: String,
        averageInterval: String,
        averageDistance: String,
        json: String
    ) {
        dispatch("riderMovementTracking", orderResId, activeTimerRatio, pingRatio, averageInterval, averageDistance, json)
    }

    /** A rider movement session that could not be serialised: the error's class, the time, and the last list. */
    open fun sendRiderTrackingFailureEvent(
        orderResId: String,
        errorName: String?,
        timestamp: String,
        json: String
    ) {
        // A null error name is sent as an empty string, so slot 2 is never null here.
        dispatch("riderMovementTrackingFailed", orderResId, errorName ?: "", timestamp, json)
    }

    /**
     * Common path for rider payloads: the event name is fixed, and requestType in slot 2 tells the
     * sources apart, such as the order-details type that trackRiderData passes.
     */
    open fun sendRiderTracking(tabID: String, requestType: String, json: String) {
        dispatch("riderTracking", tabID, requestType, json)
    }

    /**
     * Tip events share one layout: restaurant id as text (a null id becomes null), then phase,
     * status, payment mode, source, tab id and the raw delivery status. The phase is PostDelivery
     * only when deliveryStatus equals DELIVERED exactly. The null-safe equals is case-sensitive,
     * so null, delivered in lower case or any other value gives PreDelivery.
     */
    open fun trackTipAmountRemoved(
        restaurantId: Int?,
        orderStatus: String?,
        paymentMode: String?,
        tipSource: String?,
        tabID: String,
        deliveryStatus: String?,
    ) {
        dispatch(
            "O2TipAmountRemoved",
            "${restaurantId}",
            if (deliveryStatus.equals("DELIVERED")) "PostDelivery" else "PreDelivery",
            orderStatus ?: "",
            paymentMode ?: "",
            tipSource,
            tabID,
            deliveryStatus,
        )
    }

    open fun trackTipAmountTapped(
        restaurantId: Int?,
        orderStatus: String?,
        paymentMode: String?,
        tipSource: String?,
        tabID: String,
        deliveryStatus: String?
    ) {
        dispatch(
            "O2TipAmountTapped",
            "$restaurantId",
            if (deliveryStatus.equals("DELIVERED")) "PostDelivery" else "PreDelivery",
            orderStatus ?: "",
            paymentMode ?: "",
            tipSource,
            tabID,
            deliveryStatus,
        )
    }

    /**
     * Adds the payment id in slot 8, passed through even when null.
     */
    open fun trackTipPayTapped(
        restaurantId: Int?,
        orderStatus: String?,
        paymentMode: String?,
        tipSource: String?,
        tabID: String,
        deliveryStatus: String?,
        paymentId: String?
    ) {
        dispatch(
            "O2TipPayTapped",
            "$restaurantId",
            if (deliveryStatus.equals("DELIVERED")) "PostDelivery" else "PreDelivery",
            orderStatus ?: "",
            paymentMode ?: "",
            tipSource,
            tabID,
            deliveryStatus,
            paymentId,
        )
    }

    /**
     * Unlike trackTipPayTapped, a null payment id is sent here as an empty string.
     */
    open fun trackTipPaymentSuccess(
        restaurantId: Int?,
        orderStatus: String?,
        paymentMode: String?,
        tipSource: String?,
        tabID: String,
        deliveryStatus: String?,
        paymentId: String?,
    ) {
        dispatch(
            "O2TipPaymentSuccess",
            "$restaurantId",
            if (deliveryStatus.equals("DELIVERED")) "PostDelivery" else "PreDelivery",
            orderStatus ?: "",
            paymentMode ?: "",
            tipSource,
            tabID,
            deliveryStatus,
            paymentId ?: ""
        )
    }

    /**
     * Keeps the tip phase in slot 2 but puts the cart cost in slot 3, where the other tip events
     * carry status. Slot 4 is left empty and payment mode moves to slot 5; tab id and delivery
     * status keep slots 6 and 7, with a null delivery status sent empty.
     */
    open fun trackTipShown(
        restaurantId: Int?,
        totalCartCost: String,
        paymentMode: String?,
        tabID: String,
        deliveryStatus: String?,
    ) {
        dispatch(
            "O2TipShown",
            "$restaurantId",
            if (deliveryStatus.equals("DELIVERED")) "PostDelivery" else "PreDelivery",
            totalCartCost,
            "",
            paymentMode,
            tabID,
            deliveryStatus ?: "",
        )
    }
}
