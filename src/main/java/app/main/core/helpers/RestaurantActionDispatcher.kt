package app.main.core.helpers

import android.os.Handler
import android.os.Looper

/** Runs a restaurant page action on the main thread, once the page has a navigator to act through. */
object RestaurantActionDispatcher {
    private val handler by lazy { Handler(Looper.getMainLooper()) }

    @JvmStatic
    fun dispatch(action: Runnable, navigator: Any?) {
        if (navigator == null) return
        handler.post(action)
    }
}
