/*
 * Process-wide one-minute ticker. The single instance, created lazily by getInstance, starts a
 * Handler loop on the looper of the thread that creates it. The loop calls onTick on each listed
 * subscriber, and callers leave through unsubscribe.
 */
package ordering.statustimer

import android.os.Handler
import java.util.LinkedList

class OrderStatusTimer private constructor() {

    interface Subscriber {
        fun onTick()
    }

    private val intervalMillis = 60 * 1000
    @JvmField
    val subscribers = LinkedList<Subscriber>()


    init {
        val handler = Handler()
        val runnable = object : Runnable {
            override fun run() {
                try {
                    for (subscriber in subscribers) {
                        subscriber.onTick()
                    }
                } finally {
                    // Rescheduling in finally keeps the loop alive even if a subscriber throws.
                    handler.postDelayed(this, intervalMillis.toLong())
                }
            }
        }
        // The first tick runs at once, during construction.
        runnable.run()
    }

    fun unsubscribe(subscriber: Subscriber) {
        subscribers.remove(subscriber)
    }

    companion object {
        private var instance: OrderStatusTimer? = null
        fun getInstance(): OrderStatusTimer {
            if (instance == null) {
                instance = OrderStatusTimer()
            }
            return instance!!
        }
    }
}
