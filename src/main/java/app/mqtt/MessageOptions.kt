/*
 * What an MQTT message carries: topic, text, retained flag and clean-session flag.
 */
package app.mqtt

interface MessageOptions {
    val topic: String

    val isRetained: Boolean

    val message: String

    val isCleanSession: Boolean
}
