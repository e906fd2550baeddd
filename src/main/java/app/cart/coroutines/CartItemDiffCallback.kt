package app.cart.coroutines

import app.lornevio.cart.models.ShimmerToggleable as ShimmerCartItem
import app.ui.animation.ItemDiffCallback
import app.ui.snippet.listener.ComparableItem
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

/**
 * Diff callback for [UniversalRvData] cart items.
 *
 * - [areItemsSame] compares comparison hashes; an old [ShimmerCartItem] never matches.
 * - [areContentsSame] compares ids.
 *
 * Items without a hash or id fall back to different values for the old and the new side,
 * so such items never match.
 */
class CartItemDiffCallback : ItemDiffCallback<UniversalRvData>() {

    /**
     * The fallbacks differ so two items with no hash or id never compare equal.
     */
    val oldFallbackId = -1
    val newFallbackId = -2

    override fun areItemsSame(oldItem: UniversalRvData, newItem: UniversalRvData): Boolean {
        val oldHash = (oldItem as? ComparableItem)?.comparisonHash ?: oldFallbackId.toString()
        val newHash = (newItem as? ComparableItem)?.comparisonHash ?: newFallbackId.toString()

        // An old shimmer item never matches, so the list always replaces it instead of updating it
        // in place.
        return if (oldItem is ShimmerCartItem) {
            false
        } else {
            oldHash == newHash
        }
    }

    override fun areContentsSame(oldItem: UniversalRvData, newItem: UniversalRvData): Boolean {
        // A missing id falls back to a different value on each side, so such contents never count
        // as the same.
        val oldId = (oldItem as? ComparableItem)?.id ?: oldFallbackId
        val newId = (newItem as? ComparableItem)?.id ?: newFallbackId
        return oldId == newId
    }
}
