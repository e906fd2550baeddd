package app.home.observers

import app.cache.OrderListener
import java.lang.ref.WeakReference

/**
 * Holds the listener weakly so this registration does not keep it alive; events after it is
 * collected are dropped.
 */
class WeakBookmarkListener(
    interaction: BookmarkStateListener
) : OrderListener {

    private val interactionRef = WeakReference(interaction)

    /** Two registrations of the same listener are equal, so removeListener finds the one added. */
    override fun equals(other: Any?): Boolean =
        other is WeakBookmarkListener && other.interactionRef.get() === interactionRef.get()

    override fun hashCode(): Int = System.identityHashCode(interactionRef.get())

    override fun onStatusUpdate(eventType: Int, status: Int, orderId: String?, linkedObjectList: Any?) {
        // Only events 600 and 601 count, and 600 means the bookmark is set.
        if (eventType in 600..601) {
            interactionRef.get()?.updateRestaurantBookmarkState(
                eventType == 600,
                status,
                null,
                ""
            )
        }
    }

    override fun onOrderEvent(
        eventType: Int,
        status: Int,
        orderId: Int,
        orderStatus: Any?,
        orderSource: Int,
        isForCancel: Boolean,
        orderNumber: String?,
        shareUrl: String?
    ) {
        // Only events 600 and 601 are forwarded. For 600 the state equals isForCancel, and for 601
        // it is inverted.
        if (eventType !in 600..601) return
        interactionRef.get()?.updateRestaurantBookmarkState(
            when (eventType) {
                600 -> isForCancel
                else -> !isForCancel
            },
            orderId,
            orderStatus,
            orderNumber ?: ""
        )
    }
}
