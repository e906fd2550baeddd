package com.zomato.mqtt

/**
 * Creates a new, empty SubscriptionStore each time it is called.
 */
object ZMqttClientSubscriptionStoreClosure2 : () -> SubscriptionStore {
    override fun invoke(): SubscriptionStore {
        return SubscriptionStore()
    }
}
