package com.zomato.mqtt

import app.mqtt.Subscription

/**
 * Function object mapping a subscription to its topic, returned as a String.
 */
object ZMqttClientDiffSubscribeNewSubscriptionSetClosure : (Subscription) -> String{
    override fun invoke(subscription: Subscription): String {
        return subscription.topic
    }
}
