/*
 * Sends an estimate of server time to java.util.Observer instances once a second, using a Handler
 * on the thread that first touches the shared lazy instance. setServerTimeMillis stores the
 * server-minus-device clock gap, and each tick adds it to the device clock. The first observer
 * added starts ticking, and removing the last one stops it.
 */
package com.application.zomato.newRestaurant

import android.os.Handler
import android.os.Message
import java.util.Observable
import java.util.Observer

class ServerTimeProvider : Observable() {

    var serverOffset: Long = Long.MIN_VALUE
    val tickWhat = 1
    var paused = true
    val handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            synchronized(this) {
                System.currentTimeMillis()
                if (!paused) {
                    setChanged()
                    // setChanged must come first, because Observable skips notifying when it is
                    // not marked changed.
                    notifyObservers(TimeUpdate(System.currentTimeMillis() + serverOffset))
                    sendMessageDelayed(
                        obtainMessage(tickWhat),
                        1000L
                    )
                }
            }
        }
    }

    class TimeUpdate(val timeMillis: Long)

    override fun addObserver(o: Observer?) {
        super.addObserver(o)
        if (paused) {
            paused = false
            val message = handler.obtainMessage(tickWhat)
            // At a device time ending in 350 ms, the first tick comes 650 ms later, on the next
            // whole second.
            val timeToNextTick = 1000L - System.currentTimeMillis().rem(1000L)
            handler.sendMessageDelayed(message, timeToNextTick)
        }
    }

    override fun deleteObserver(o: Observer?) {
        super.deleteObserver(o)
        if (countObservers() == 0) {
            paused = true
            handler.removeMessages(tickWhat)
        }
    }

    companion object {
        val instance by lazy { ServerTimeProvider() }

        fun setServerTimeMillis(serverTimeMillis: Long) {
            instance.serverOffset = serverTimeMillis - System.currentTimeMillis()
            val offset1000ago = instance.serverOffset

            // Any offset below 50 seconds, negative ones included, is treated as no offset
            if (instance.serverOffset < 50 * 1000) {
                instance.serverOffset = 0
            }
            val adjustedOffset = instance.serverOffset
        }
    }
}
