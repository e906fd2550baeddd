package com.zomato.mqtt

import android.os.Handler

/**
 * Creates a new Android Handler tied to the calling thread's Looper.
 */
object ZMqttClientHandlerClosure2 : () -> Handler {
    override fun invoke(): Handler {
        return Handler()
    }
}
