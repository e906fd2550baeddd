package app.base.ui.lib.utils.rv

import androidx.recyclerview.widget.RecyclerView

/**
 * Tells its callback once the list has settled: no scroll running and no item animation left.
 * A caller that changes the list calls waitForIdle() after the change.
 */
class StickyHelper(private val recyclerView: RecyclerView) {

    interface IdleCallback {
        fun onIdle()
    }

    var idleCallback: IdleCallback? = null
    private var waiting = false

    init {
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (waiting && newState == RecyclerView.SCROLL_STATE_IDLE) {
                    notifyWhenAnimationsEnd()
                }
            }
        })
    }

    fun waitForIdle() {
        waiting = true
        // Posted, so the changes just made have started their animations and scrolls first.
        recyclerView.post {
            if (waiting && recyclerView.scrollState == RecyclerView.SCROLL_STATE_IDLE) {
                notifyWhenAnimationsEnd()
            }
        }
    }

    private fun notifyWhenAnimationsEnd() {
        val animator = recyclerView.itemAnimator
        if (animator == null) {
            notifyIdle()
        } else {
            animator.isRunning { notifyIdle() }
        }
    }

    private fun notifyIdle() {
        if (!waiting) return
        waiting = false
        idleCallback?.onIdle()
    }
}
