/*
 * Turns debounced clicks into delayed callbacks: each accepted click posts the listener call after
 * delayMillis.
 */
package app.delayclick

import android.os.Handler
import android.view.View
import app.snippet.types.DebouncedClickListener

class DelayedClickListener(var delayMillis: Long, var listener: ClickCallback?) :
    DebouncedClickListener(DEFAULT_INTERVAL * 2) {
    constructor(listener: ClickCallback?) : this(125, listener)

    override fun onDebouncedClick(view: View) {
        (view.handler ?: Handler()).postDelayed({
            listener?.onClick(view)
        }, delayMillis)
    }

    fun interface ClickCallback {
        fun onClick(view: View?)
    }
}
