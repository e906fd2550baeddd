/*
 * Handles the result of an unsubscribe call for the given topics, then hands control to
 * ZMqttClient.onAppStateChanged instead of calling processQueue directly. Neither path changes the
 * subscription store.
 */
package com.zomato.mqtt

import app.perf.TraceManager
import org.eclipse.paho.client.mqttv3.IMqttActionListener
import org.eclipse.paho.client.mqttv3.IMqttToken

class ZMqttClientUnsubscribeClosure2(val client: ZMqttClient, topics: Array<String>) : IMqttActionListener {
    val requestTopics = topics.contentToString()

    override fun onFailure(asyncActionToken: IMqttToken?, exception: Throwable?) {
        client.logError("unsubscribe fail", exception)
        TraceManager.stopTraceWithAttributes("UNSUBSCRIBE_REQUEST", hashMapOf("SERVER_URI" to client.config.message, "REQUEST_TOPICS" to requestTopics))
        client.listener?.onAlert(requestTopics)
        // Sets the leading processing requests back to queued, stopping at the first request in
        // any other state.
        for (unsubscribeRequest in client.requestQueue) {
            if (unsubscribeRequest.status != RequestStatus.PROCESSING)
                break
            unsubscribeRequest.status = RequestStatus.QUEUED
        }
        if(client.logEnabled) client.subscriptionStore.dumpState { client.logInfo(it) }
        ZMqttClient.onAppStateChanged(client)
    }

    override fun onSuccess(asyncActionToken: IMqttToken?) {
        client.logDebug("unsubscribe success $requestTopics")
        TraceManager.stopTraceWithAttributes("UNSUBSCRIBE_REQUEST", hashMapOf("SERVER_URI" to client.config.message, "REQUEST_TOPICS" to requestTopics))
        client.listener?.onSubscribe(requestTopics)
        val iterator = client.requestQueue.iterator()
        // Because next is called in the condition, the first non-processing request is read but
        // kept, while each processing request before it is removed.
        while (iterator.hasNext() && iterator.next().status == RequestStatus.PROCESSING) {
            iterator.remove()
        }
        if(client.logEnabled) client.subscriptionStore.dumpState { client.logInfo(it) }
        ZMqttClient.onAppStateChanged(client)
    }
}
