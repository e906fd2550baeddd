/*
 * Runs the queued scroll for a PositionObserver. It pads the list's bottom, jumps to the item just
 * before the target, smooth-scrolls onto the target, then starts playback there.
 */
package app.playlist.watch

import com.library.zomato.ordering.R
import com.zomato.ui.lib.organisms.snippets.video.toro.widget.Container

class ScrollToPositionRunnable(private val scrollObserver: PositionObserver<*>, val position: Int) : Runnable {
    override fun run() {
        val activity = scrollObserver.activity
        // The padding is half the first child's height, for example 800 gives 400. If there is no
        // child or its height is 0, the padding is left unchanged.
        val bottomMargin = (activity.getCachedView(R.id.rv) as Container)
            .getChildAt(0)?.takeIf { it.height > 0 }?.let {
                    it.height / 2
                }
        if (bottomMargin != null) {
            (activity.getCachedView(R.id.rv) as Container).setPadding(0, 0, 0, bottomMargin)
        }
        (activity.getCachedView(R.id.rv) as Container).scrollToPosition(position - 1)
        (activity.getCachedView(R.id.rv) as Container).smoothScrollToPosition(position)
        activity.updatePlayback(position)
    }
}
