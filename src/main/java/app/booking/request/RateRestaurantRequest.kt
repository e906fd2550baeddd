/*
 * Rating submission for one order: a no-show flag, a rating, a reason id and text, and a
 * restaurant flag, all settable from Java through @JvmField. Equality compares all six fields in
 * declaration order.
 */
package app.booking.request

class RateRestaurantRequest(
    @JvmField var orderId: String? = "",
    @JvmField var isNoShow : Boolean = false,
    @JvmField var rating: String? = "",
    @JvmField var reasonId: String? = "",
    @JvmField var isMedioRestaurant: Boolean = false,
    @JvmField var reasonText: String? = ""
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is RateRestaurantRequest) return false

        if (orderId != other.orderId) return false
        if (isNoShow != other.isNoShow) return false
        if (rating != other.rating) return false
        if (reasonId != other.reasonId) return false
        if (isMedioRestaurant != other.isMedioRestaurant) return false
        if (reasonText != other.reasonText) return false

        return true
    }

    /**
     * Folds the fields with a multiplier of 31; with every default, each empty string hashes to 0
     * and each false flag adds 0, so the result is 0.
     */
    override fun hashCode(): Int {
        var result = orderId.hashCode()
        // Booleans enter the hash as 1 or 0.
        result = 31 * result + (if (isNoShow) 1 else 0)
        result = 31 * result + rating.hashCode()
        result = 31 * result + reasonId.hashCode()
        result = 31 * result + (if (isMedioRestaurant) 1 else 0)
        result = 31 * result + reasonText.hashCode()
        return result
    }

    override fun toString(): String {
        return "RateRestaurantRequest(orderId=$orderId, isNoShow=$isNoShow, rating=$rating, reasonId=$reasonId, isMedioRestaurant=$isMedioRestaurant, reasonText=$reasonText)"
    }
}
