/*
 * Receives each incoming MQTT message along with the topic it arrived on.
 */
package app.mqtt

interface MessageSubscriber {

    fun onMessage(topic: String, message: String)

}
