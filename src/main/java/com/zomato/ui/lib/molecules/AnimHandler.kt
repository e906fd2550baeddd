/*
 * Base for handlers that cycle through the items of a ViewSwitcherAnimContainer on the main
 * thread, with binding, showing, starting and stopping left to subclasses. Text and snippet
 * callbacks drive it. A changed value adds its key to the container's pause set and stops the
 * cycle, and a submitted value removes the key and restarts it. Primary and secondary actions
 * start and stop. The shared state is the container's running flag and pause set, which gate
 * shouldAnimate, plus a lazily created main-looper Handler. AnimRunnable receives only a weak
 * reference to this handler.
 */
package com.zomato.ui.lib.molecules

import android.os.Handler
import android.os.Looper
import android.view.View

import com.zomato.ui.lib.organisms.snippets.rescards.viewswitcher.ViewSwitcherAnimContainer

import app.ui.snippet.data.TimeSpan
import app.switcher.AnimCommunicator
import app.switcher.AnimRunnable
import app.switcher.TextValueListener
import app.ui.rv.snippets.SnippetActionCallbacks

import java.lang.ref.WeakReference

abstract class AnimHandler<T>(
    val rootView: View?,
    val animDuration: TimeSpan,
    val communicator: AnimCommunicator<T>
) : SnippetActionCallbacks, TextValueListener {
    var switcherContainer: ViewSwitcherAnimContainer<T>? = null
    @JvmField
    var currentIndex = 0
    val selfRef: WeakReference<AnimHandler<T>> = WeakReference(this)
    private val handlerLazy = lazy { Handler(Looper.getMainLooper()) }
    val animRunnable: AnimRunnable<T> = AnimRunnable(selfRef)

    override fun onValueChanged(key: String) {
        (switcherContainer?.animationPauserSet as? MutableSet<String>)?.add(key)
        stopAnimation()
    }

    override fun onPrimaryAction() {
        startAnimation()
    }

    override fun onSecondaryAction() {
        stop()
    }

    override fun onValueSubmitted(key: String?) {
        (switcherContainer?.animationPauserSet as? MutableSet<String>)?.remove(key)
        startAnimation()
    }

    fun itemCount(): Int {
        // A null container, null data, zero items or one item all give 1, while three items give
        // 3, so callers can treat 1 as "nothing to cycle".
        return switcherContainer?.data?.size?.takeIf { it > 1 } ?: 1
    }

    abstract fun bindData(data: ViewSwitcherAnimContainer<T>)

    abstract fun showItem(position: Int)

    abstract fun stop()

    abstract fun startAnimation()

    fun stopAnimation() {
        if (itemCount() > 1) {
            // Passing null clears every pending callback and message on this handler, not only one
            // runnable.
            handler().removeCallbacksAndMessages(null)
            switcherContainer?.isAnimationRunning = false
        }
    }

    // Animates only when a container is idle, has several items and nothing pauses it
    fun shouldAnimate(): Boolean {
        return switcherContainer?.isAnimationRunning == false
                && itemCount() > 1
                && switcherContainer?.animationPauserSet.isNullOrEmpty()
    }

    fun handler() = handlerLazy.value
}
