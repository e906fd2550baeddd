/*
 * Handles the result of a subscribe call for the given topics by walking the request queue from
 * its head. On failure it drops invalidated requests and sets processing ones back to queued. On
 * success it records each processing subscribe request in the subscription store and removes it,
 * and also drops invalidated ones. Both walks stop at the first queued request, and the queue is
 * then processed again.
 */
package com.zomato.mqtt

import app.mqtt.SubscribeRequest
import app.perf.TraceManager
import org.eclipse.paho.client.mqttv3.IMqttActionListener
import org.eclipse.paho.client.mqttv3.IMqttToken

class ZMqttClientSubscribeClosure2(val client: ZMqttClient, topics: Array<String>) : IMqttActionListener {
    /**
     * Topic list as text for logs and traces; for example, topics a and b give "[a, b]".
     */
    val requestTopics = topics.contentToString()

    override fun onFailure(asyncActionToken: IMqttToken?, exception: Throwable?) {
        client.logError("subscribe fail", exception)
        TraceManager.stopTraceWithAttributes("SUBSCRIBE_REQUEST", hashMapOf("SERVER_URI" to client.config.message, "REQUEST_TOPICS" to requestTopics))
        client.listener?.onConnecting(requestTopics)
        val iterator = client.requestQueue.iterator()
        while (iterator.hasNext()) {
            val subscribeRequest = iterator.next()
            if (subscribeRequest.status == RequestStatus.INVALIDATED)
                iterator.remove()
            else if (subscribeRequest.status == RequestStatus.PROCESSING)
                subscribeRequest.status = RequestStatus.QUEUED
            else if (subscribeRequest.status == RequestStatus.QUEUED)
                break
        }
        if(client.logEnabled) client.subscriptionStore.dumpState { client.logInfo(it) }
        client.processQueue()
    }

    override fun onSuccess(asyncActionToken: IMqttToken?) {
        client.logDebug("subscribe success $requestTopics")
        TraceManager.stopTraceWithAttributes("SUBSCRIBE_REQUEST", hashMapOf("SERVER_URI" to client.config.message, "REQUEST_TOPICS" to requestTopics))
        client.listener?.onDisconnect(requestTopics)
        val iterator = client.requestQueue.iterator()
        while (iterator.hasNext()) {
            val subscribeRequest = iterator.next()
            if (subscribeRequest.status == RequestStatus.PROCESSING) {
                // Entries still processing at this point are taken to be subscribe requests, and
                // any other type fails the cast.
                val s = subscribeRequest as SubscribeRequest
                s.subscriptions.forEach {
                    // The qos entry must be written first, since addSubscriber throws for a topic
                    // without one.
                    client.subscriptionStore.topicQosTimestampMap[it.topic] = Pair(it.qos, it.timestamp)
                    client.subscriptionStore.addSubscriber(it.topic, s.subscriber)
                }
                iterator.remove()
            } else if (subscribeRequest.status == RequestStatus.INVALIDATED) {
                iterator.remove()
            } else {
                break
            }
        }
        if(client.logEnabled) client.subscriptionStore.dumpState { client.logInfo(it) }
        client.processQueue()
    }
}
