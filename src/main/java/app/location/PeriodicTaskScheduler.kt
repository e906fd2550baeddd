/*
 * Calls every registered tick listener once a minute through a Handler, with the first pass
 * running inside the constructor. destroy clears the listeners and pending callbacks of the held
 * instance and drops it.
 */
package app.location

import android.os.Handler
import com.zomato.commons.logging.ZCrashLogger
import java.util.LinkedList

class PeriodicTaskScheduler {

    companion object {
        var instance: PeriodicTaskScheduler? = null

        fun destroy() {
            if (instance != null) {
                instance!!.listeners.clear()
                instance!!.handler.removeCallbacksAndMessages(null)
                instance = null
            }
        }
    }

    interface TickListener {
        fun onTick()
    }

    /**
     * 60 * 1000 ms gives one minute between ticks.
     */
    val intervalMillis = 60 * 1000

    val listeners : MutableList<TickListener> = LinkedList<TickListener>()

    val handler: Handler = Handler()

    init {
        object: Runnable {
            override fun run() {
                try {
                    for (listener in listeners) {
                        listener.onTick()
                    }
                } catch (e: Exception) {
                    ZCrashLogger.logException(e)
                } finally {
                    // Rescheduling in finally keeps the loop going after a listener throws. Only
                    // destroy's removeCallbacksAndMessages stops it.
                    handler.postDelayed(this, intervalMillis.toLong())
                }
            }
        }.run()
    }

}
