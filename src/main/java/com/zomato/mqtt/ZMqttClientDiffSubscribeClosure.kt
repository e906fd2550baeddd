package com.zomato.mqtt

import app.mqtt.Subscription

/**
 * Maps a subscription to its topic, returned as a character sequence.
 */
object ZMqttClientDiffSubscribeClosure : (Subscription) -> CharSequence{
    override fun invoke(subscription: Subscription): CharSequence {
        return subscription.topic
    }
}
