/*
 * A topic with its QoS and a creation time in whole seconds, so 5,250 ms gives 5.
 */
package app.mqtt

class Subscription @JvmOverloads constructor(
        val topic: String,
        val qos: Int,
        val timestamp: Long = System.currentTimeMillis() / 1000
)
