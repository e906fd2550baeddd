/*
 * Starts a given ProgressBarAnimation on its progress bar when run, so the start can be posted to
 * the view's queue.
 */
package app.gold.listener

import android.widget.ProgressBar
import app.animation.ProgressBarAnimation

internal class ProgressAnimationRunnable(
    private val progressBar: ProgressBar,
    private val animation: ProgressBarAnimation,
) : Runnable {

    override fun run() {
        progressBar.startAnimation(animation)
    }
}
