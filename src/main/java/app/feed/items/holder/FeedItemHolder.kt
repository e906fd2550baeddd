/*
 * Declares no state or behavior; its companion object is empty.
 */
package app.feed.items.holder

class FeedItemHolder {
    companion object {
    }
}
