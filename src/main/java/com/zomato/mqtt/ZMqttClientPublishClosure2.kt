/*
 * Listens for the result of one publish, then ends its trace, tells the listener and moves the
 * queue on. It expects the publish request to be at the head of the request queue. On failure it
 * marks that head request as queued again, and on success it removes it. Both paths then call
 * processQueue.
 */
package com.zomato.mqtt

import app.perf.TraceManager
import org.eclipse.paho.client.mqttv3.IMqttActionListener
import org.eclipse.paho.client.mqttv3.IMqttToken

class ZMqttClientPublishClosure2(val client: ZMqttClient, val topic: String) : IMqttActionListener {
    override fun onFailure(asyncActionToken: IMqttToken?, exception: Throwable?) {
        client.logError("publish fail", exception)
        TraceManager.stopTraceWithAttributes("PUBLISH_REQUEST", hashMapOf("PUBLISH_TOPIC" to topic))
        client.listener?.onTopicRemoved(topic)
        client.requestQueue.peek().status = RequestStatus.QUEUED
        if(client.logEnabled) client.subscriptionStore.dumpState { client.logInfo(it) }
        client.processQueue()
    }

    override fun onSuccess(asyncActionToken: IMqttToken?) {
        client.logDebug("publish success $topic")
        TraceManager.stopTraceWithAttributes("PUBLISH_REQUEST", hashMapOf("PUBLISH_TOPIC" to topic))
        client.listener?.onUnsubscribe(topic)
        client.requestQueue.remove()
        if(client.logEnabled) client.subscriptionStore.dumpState { client.logInfo(it) }
        client.processQueue()
    }
}
