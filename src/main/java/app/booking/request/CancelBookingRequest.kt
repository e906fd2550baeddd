/*
 * Carries the reason ids and text, the restaurant and order ids, a support flag and the user id
 * for cancelling a booking. Equality compares all six fields, and the hash folds them in the same
 * order with a multiplier of 31.
 */
package app.booking.request

class CancelBookingRequest(
    var reasonIds: String? = "",
    var reasonText: String? = "",
    var resId: String? = "",
    var orderId: String? = "",
    var isMedioSupport: Boolean = false,
    var userId: String = ""
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is CancelBookingRequest) return false

        if (reasonIds != other.reasonIds) return false
        if (reasonText != other.reasonText) return false
        if (resId != other.resId) return false
        if (orderId != other.orderId) return false
        if (isMedioSupport != other.isMedioSupport) return false
        if (userId != other.userId) return false

        return true
    }

    override fun hashCode(): Int {
        // Null strings hash to 0 through Kotlin's nullable hashCode extension, so an all-null
        // request and an all-empty one hash the same.
        var result = reasonIds.hashCode()
        result = 31 * result + reasonText.hashCode()
        result = 31 * result + resId.hashCode()
        result = 31 * result + orderId.hashCode()
        // The boolean enters the hash as 1 or 0.
        result = 31 * result + (if (isMedioSupport) 1 else 0)
        result = 31 * result + userId.hashCode()
        return result
    }


    override fun toString(): String {
        return "CancelBookingRequest(reasonIds=$reasonIds, reasonText=$reasonText, resId=$resId, orderId=$orderId, isMedioSupport=$isMedioSupport, userId=$userId)"
    }
}
