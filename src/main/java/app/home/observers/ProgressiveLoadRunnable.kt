/*
 * When run, sets an image snippet to LOADING and asks the fragment to refresh snippet states.
 * After LOADING_DELAY plus one second, it sets the status given at construction and refreshes
 * again. The no-argument Handler binds to the calling thread's Looper, so run must be called on a
 * thread that has one.
 */
package app.home.observers

import android.os.Handler
import com.library.zomato.ordering.home.HomeListFragment
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type18.ProgressiveImageView
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type18.ProgressiveImageView.Status
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type18.V2ImageTextSnippetDataType17

class ProgressiveLoadRunnable(
    private val snippet : V2ImageTextSnippetDataType17,
    private val loadingStatus : Status,
    private val fragment: HomeListFragment
) : Runnable {
    override fun run() {
        snippet.loadingState = Status.LOADING
        fragment.resetSnippetStates()

        // Switch to the given status once the delay has passed.
        Handler().postDelayed(
            {
                snippet.loadingState = loadingStatus
                fragment.resetSnippetStates()
            },
            ProgressiveImageView.LOADING_DELAY + 1000
        )
    }
}
