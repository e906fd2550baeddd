/*
 * Callbacks through which the MQTT client reports to the app: connection state, publishes,
 * subscriptions, incoming messages, retries, errors, disconnects, progress, alerts, logs and
 * external requests. MqttLogger sends Paho trace errors and exceptions through onLog.
 */
package app.mqtt

import com.zomato.mqtt.ExternalRequestType

interface MqttEventListener {

    fun onStateChanged(connected: Boolean)

    fun onConnected()

    fun onPublish(topic: String, message: String, retained: Boolean, timestamp: Long)

    fun onSubscribe(topic: String)

    fun onUnsubscribe(topic: String)

    fun onTopicRemoved(topic: String)

    fun onMessageReceived(topic: String, message: String, retained: Boolean)

    fun onConnecting(broker: String)

    fun onReconnect(broker: String)

    fun onRetry(throwable: Throwable, code: Int?, maxRetry: Int)

    fun onLog(tag: String, message: String, exception: Exception?)

    fun onError(throwable: Throwable, maxRetry: Int?)

    fun onDisconnect(reason: String)

    fun onProgress(progress: Int, indefinite: Boolean)

    fun onAlert(message: String)

    fun onExternalRequest(requestType: ExternalRequestType, s: String)

}
