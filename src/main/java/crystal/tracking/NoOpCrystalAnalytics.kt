/*
 * Subclass of CrystalAnalytics whose overrides have empty bodies, so those calls send nothing to
 * either AnalyticsTracker or CleverTap. It overrides most tracking methods, but not trackMapReady,
 * sendRiderMovementTrackingEvent or sendRiderTrackingFailureEvent; these still run the base code
 * and dispatch their events. The companion's dispatch and trackOrderSummaryShown are static and
 * are unaffected as well. An instance can stand wherever a CrystalAnalytics is expected, such as
 * the companion's instance field.
 */
package crystal.tracking

/**
 * Final by default, so it cannot be subclassed further; statusLabel is inherited and still returns
 * its labels.
 */
class NoOpCrystalAnalytics : CrystalAnalytics() {

    /**
     * Drops both the positional call event and the CleverTap event that the base version sends.
     */
    override fun trackRestaurantCall(
        orderStatus: String?,
        tabID: String,
        restaurantId: Int?,
        isAssigned: Boolean,
        calledTo: String,
        isPu: Boolean,
    ) {
        // no-op
    }

    override fun trackChatButtonTapped(
        orderStatus: String?,
        tabID: String,
        restaurantId: Int?,
        isAssigned: Boolean,
        isPu: Boolean
    ) {
        // no-op
    }

    override fun trackScreenDone(
        orderStatus: String?,
        tabID: String,
        restaurantId: Int?,
        restaurantRating: Int,
        driverRating: Int,
    ) {
        // no-op
    }

    override fun trackFoodRating(
        orderStatus: String?,
        tabID: String,
        restaurantId: Int?,
        dishId: Int?,
        foodRating: Int,
    ) {
        // no-op
    }

    override fun trackGoldBuy(
        tabId: String,
        amount: Int,
        status: String,
        transactionStatus: String?,
        isGoldMember: Boolean,
        isExpired: Boolean?,
        extraInfo: String?,
    ) {
        // no-op
    }

    override fun trackGoldSnippetViewed(
        tabId: String,
        amount: Int,
        status: String,
        isGoldMember: Boolean,
        isExpired: Boolean?,
    ) {
        // no-op
    }

    /**
     * Needs its own override because the base version calls dispatch directly rather than going
     * through sendRiderTracking.
     */
    override fun sendMqttRiderTracking(tabID: String, json: String) {
        // no-op
    }

    override fun trackCurrentLocationTapped(
        isPu: Boolean,
        tabID: String,
        restaurantId: Int?,
        orderStatus: String?,
        locationLabel: String?,
        locationAddress: String?,
    ) {
        // no-op
    }

    /**
     * With this body empty, no RiderTrackingData is built and no Gson serialisation runs; the base
     * version would otherwise reach sendRiderTracking, which is emptied below as well.
     */
    override fun trackRiderData(
        tabID: String,
        orderStatus: String,
        latitude: Double,
        longitude: Double,
        polyline: String,
        infoText: String,
        isActive: Boolean,
    ) {
        // no-op
    }

    /**
     * trackMapReady has no override here, so map-ready events are still dispatched while map moves
     * are dropped.
     */
    override fun trackMapMoved(
        isPu: Boolean,
        tabID: String,
        restaurantId: Int?,
        orderStatus: String?,
    ) {
        // no-op
    }

    /**
     * Drops both the positional page view and its CleverTap copy.
     */
    override fun trackPageViewed(
        tabID: String,
        restaurantId: Int?,
        orderStatus: String?,
        isPu: Boolean,
    ) {
        // no-op
    }

    override fun trackPayOnlineImpression(
        tabId: String,
        orderId: Int,
        status: String,
        amount: String,
    ) {
        // no-op
    }

    override fun trackDriverRating(
        orderStatus: String?,
        tabID: String,
        restaurantId: Int?,
        driverRating: Int,
    ) {
        // no-op
    }

    /**
     * Silences rider payloads only for callers that go through this method;
     * sendRiderMovementTrackingEvent and sendRiderTrackingFailureEvent call dispatch directly and
     * are not overridden.
     */
    override fun sendRiderTracking(tabID: String, requestType: String, json: String) {
        // no-op
    }

    override fun trackTipAmountRemoved(
        restaurantId: Int?,
        orderStatus: String?,
        paymentMode: String?,
        tipSource: String?,
        tabID: String,
        deliveryStatus: String?,
    ) {
        // no-op
    }

    override fun trackTipAmountTapped(
        restaurantId: Int?,
        orderStatus: String?,
        paymentMode: String?,
        tipSource: String?,
        tabID: String,
        deliveryStatus: String?,
    ) {
        // no-op
    }

    override fun trackTipPayTapped(
        restaurantId: Int?,
        orderStatus: String?,
        paymentMode: String?,
        tipSource: String?,
        tabID: String,
        deliveryStatus: String?,
        paymentId: String?,
    ) {
        // no-op
    }

    override fun trackTipPaymentSuccess(
        restaurantId: Int?,
        orderStatus: String?,
        paymentMode: String?,
        tipSource: String?,
        tabID: String,
        deliveryStatus: String?,
        paymentId: String?,
    ) {
        // no-op
    }

    override fun trackTipShown(
        restaurantId: Int?,
        totalCartCost: String,
        paymentMode: String?,
        tabID: String,
        deliveryStatus: String?,
    ) {
        // no-op
    }

}
