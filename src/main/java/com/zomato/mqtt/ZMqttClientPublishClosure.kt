/*
 * Function object that returns the given topic unchanged, as a character sequence.
 */
package com.zomato.mqtt

object ZMqttClientPublishClosure : (String) -> CharSequence {
    override fun invoke(topic: String): CharSequence {
        return topic
    }
}
