/*
 * Turns MQTT client events into analytics events named mqtt, each labelled by variable1 and tagged
 * with the server URI in variable6, and sends them through AnalyticsTracker. Only onLog differs:
 * it passes its exception to the crash logger instead. MqttClientHolder registers one instance
 * with the shared client, so these methods run as that client reports state, traffic or failures.
 * The other variables carry each event's own details, such as topics, ids, counts and error text.
 */
package f.b.b.b.mqtt

import app.analytics.AnalyticsTracker
import app.analytics2.AnalyticsEvent
import com.zomato.commons.common.CoreKit
import app.config.token.NetworkUtils
import app.mqtt.MqttEventListener
import com.zomato.commons.logging.ZCrashLogger
import com.zomato.mqtt.ExternalRequestType

class MqttCallbacks : MqttEventListener {

    /**
     * Every event uses PREFIX as its name, and EMPTY stands in for missing text.
     */
    companion object {
        private const val PREFIX = "mqtt"
        private const val EMPTY = ""
    }

    /**
     * Read once when the instance is built, so later URI changes in CoreKit do not reach this
     * instance's events. A null URI becomes EMPTY.
     */
    private val serverUri: String = CoreKit.getInstance().mqttServerUri ?: EMPTY

    /**
     * Sends the new connection state as true or false text in variable2.
     */
    override fun onStateChanged(isConnected: Boolean) {
        val analyticsEvent = AnalyticsEvent.builder()
            .setEventName(PREFIX)
            .setVariable1("connected")
            .setVariable2(isConnected.toString())
            .setVariable6(serverUri)
            .build()

        AnalyticsTracker.trackEvent(analyticsEvent, "")
    }

    /**
     * Sends the topic, the full payload and the retained flag in variables 2 to 4.
     */
    override fun onMessageReceived(topic: String, payload: String, retained: Boolean) {
        val analyticsEvent = AnalyticsEvent.builder()
            .setEventName(PREFIX)
            .setVariable1("is_connected_exception_raised")
            .setVariable2(topic ?: EMPTY)
            .setVariable3(payload ?: EMPTY)
            .setVariable4(retained.toString())
            .setVariable6(serverUri)
            .build()

        AnalyticsTracker.trackEvent(analyticsEvent, "")
    }

    /**
     * Sends only the removed topic, in variable3.
     */
    override fun onTopicRemoved(topic: String) {
        val analyticsEvent = AnalyticsEvent.builder()
            .setEventName(PREFIX)
            .setVariable1("publish_fail")
            .setVariable3(topic)
            .setVariable6(serverUri)
            .build()

        AnalyticsTracker.trackEvent(analyticsEvent, "")
    }

    /**
     * Sends uuid, topic, connection state as 1 or 0, and the timestamp as decimal text, in
     * variables 2 to 5.
     */
    override fun onPublish(uuid: String, topic: String, isConnected: Boolean, timestamp: Long) {
        val analyticsEvent = AnalyticsEvent.builder()
            .setEventName(PREFIX)
            .setVariable1("message_received")
            .setVariable2(uuid)
            .setVariable3(topic)
            .setVariable4(if (isConnected) "1" else "0")
            .setVariable5(timestamp.toString())
            .setVariable6(serverUri)
            .build()

        AnalyticsTracker.trackEvent(analyticsEvent, "")
    }

    /**
     * Tag and message are dropped: only the exception goes to the crash logger, and no analytics
     * event is sent.
     */
    override fun onLog(tag: String, message: String, t: Exception?) {
        ZCrashLogger.logException(t)
    }

    /**
     * Sends the topic in variable3.
     */
    override fun onAlert(topic: String) {
        val analyticsEvent = AnalyticsEvent.builder()
            .setEventName(PREFIX)
            .setVariable1("unsubscribe_fail")
            .setVariable3(topic)
            .setVariable6(serverUri)
            .build()

        AnalyticsTracker.trackEvent(analyticsEvent, "")
    }

    /**
     * Sends the cause's class name, the message and the optional code, each falling back to EMPTY.
     * A throwable with no cause gives EMPTY in variable2.
     */
    override fun onError(throwable: Throwable, what: Int?) {
        val analyticsEvent = AnalyticsEvent.builder()
            .setEventName(PREFIX)
            .setVariable1("on_disconnect_fail")
            .setVariable2(throwable?.cause?.javaClass?.name ?: EMPTY)
            .setVariable3(throwable?.message ?: EMPTY)
            .setVariable4(what?.toString() ?: EMPTY)
            .setVariable6(serverUri)
            .build()

        AnalyticsTracker.trackEvent(analyticsEvent, "")
    }

    /**
     * Sends no detail beyond its label and the server URI.
     */
    override fun onConnected() {
        val analyticsEvent = AnalyticsEvent.builder()
            .setEventName(PREFIX)
            .setVariable1("on_disconnect_success")
            .setVariable6(serverUri)
            .build()

        AnalyticsTracker.trackEvent(analyticsEvent, "")
    }

    /**
     * Sends the topics string unchanged in variable3.
     */
    override fun onDisconnect(topics: String) {
        val analyticsEvent = AnalyticsEvent.builder()
            .setEventName(PREFIX)
            .setVariable1("subscribed")
            .setVariable3(topics)
            .setVariable6(serverUri)
            .build()

        AnalyticsTracker.trackEvent(analyticsEvent, "")
    }

    /**
     * Sends the topic in variable3.
     */
    override fun onUnsubscribe(topic: String) {
        val analyticsEvent = AnalyticsEvent.builder()
            .setEventName(PREFIX)
            .setVariable1("published")
            .setVariable3(topic)
            .setVariable6(serverUri)
            .build()

        AnalyticsTracker.trackEvent(analyticsEvent, "")
    }

    /**
     * Sends the topic in variable3.
     */
    override fun onSubscribe(topic: String) {
        val analyticsEvent = AnalyticsEvent.builder()
            .setEventName(PREFIX)
            .setVariable1("unsubscribed")
            .setVariable3(topic)
            .setVariable6(serverUri)
            .build()

        AnalyticsTracker.trackEvent(analyticsEvent, "")
    }

    /**
     * Sends the topic in variable3.
     */
    override fun onConnecting(topic: String) {
        val analyticsEvent = AnalyticsEvent.builder()
            .setEventName(PREFIX)
            .setVariable1("subscribe_fail")
            .setVariable3(topic)
            .setVariable6(serverUri)
            .build()

        AnalyticsTracker.trackEvent(analyticsEvent, "")
    }

    /**
     * Like onError, but sends the whole throwable text, the current network state and the retry
     * count; a count of 3 puts "3" in variable5.
     */
    override fun onRetry(throwable: Throwable, what: Int?, count: Int) {
        val analyticsEvent = AnalyticsEvent.builder()
            .setEventName(PREFIX)
            .setVariable1("connect_fail")
            .setVariable2(throwable?.cause?.javaClass?.name ?: EMPTY)
            .setVariable3(throwable?.toString() ?: EMPTY)
            .setVariable4(NetworkUtils.getNetworkState().toString())
            .setVariable5(count.toString())
            .setVariable6(serverUri)
            .build()

        AnalyticsTracker.trackEvent(analyticsEvent, "")
    }

    /**
     * Sends the reason text in variable2.
     */
    override fun onReconnect(reason: String) {
        val analyticsEvent = AnalyticsEvent.builder()
            .setEventName(PREFIX)
            .setVariable1("disconnected")
            .setVariable2(reason ?: EMPTY)
            .setVariable6(serverUri)
            .build()

        AnalyticsTracker.trackEvent(analyticsEvent, "")
    }

    /**
     * Sends progress as decimal text and isPublish as true or false.
     */
    override fun onProgress(progress: Int, isPublish: Boolean) {
        val analyticsEvent = AnalyticsEvent.builder()
            .setEventName(PREFIX)
            .setVariable1("on_connect_request")
            .setVariable2(progress.toString())
            .setVariable3(isPublish.toString())
            .setVariable6(serverUri)
            .build()

        AnalyticsTracker.trackEvent(analyticsEvent, "")
    }

    override fun onExternalRequest(type: ExternalRequestType, topic: String) {
        // Because this when is used as an expression, it must cover every constant, so a new
        // ExternalRequestType will not compile until it is mapped here.
        val param = when (type) {
            ExternalRequestType.SUBSCRIBE -> "subscribe"
            ExternalRequestType.PUBLISH -> "publish"
            ExternalRequestType.DIFFSUBSCRIBE -> "diffsubscribe"
            ExternalRequestType.UNSUBSCRIBE -> "unsubscribe"
        }

        // variable2 holds the lowercase type name; DIFFSUBSCRIBE gives diffsubscribe.
        val analyticsEvent = AnalyticsEvent.builder()
            .setEventName(PREFIX)
            .setVariable1("request_received")
            .setVariable2(param)
            .setVariable3(topic)
            .setVariable6(serverUri)
            .build()

        AnalyticsTracker.trackEvent(analyticsEvent, "")
    }
}
