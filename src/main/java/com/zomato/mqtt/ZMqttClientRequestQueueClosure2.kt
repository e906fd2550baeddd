/*
 * Creates a new, empty linked list of requests on each call.
 */
package com.zomato.mqtt

import app.mqtt.MqttRequest
import java.util.LinkedList

object ZMqttClientRequestQueueClosure2 : () -> LinkedList<MqttRequest> {
    override fun invoke(): LinkedList<MqttRequest> {
        return LinkedList<MqttRequest>()
    }
}
