/*
 * Retry listener whose retry clicks have no effect.
 */
package feed.retry

import app.menucart.rv.delegates.RetryOverlayDelegate

class FeedRetryListener : RetryOverlayDelegate.RetryListener {

    override fun onRetryClicked() {
        // nothing to do
    }

}
