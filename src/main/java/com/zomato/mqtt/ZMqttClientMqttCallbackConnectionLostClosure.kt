/*
 * Passes a message to the client's logInfo through the given callback.
 */
package com.zomato.mqtt

class ZMqttClientMqttCallbackConnectionLostClosure(val callback: ZMqttClient.MqttCallback): (String) -> Unit{
    override fun invoke(message: String) {
        callback.client.logInfo(message)
    }
}
