/*
 * Holds the paging offset, restaurant id and user id for a booking-history query, with value
 * equality over all three fields.
 */
package app.booking.request

class BookingHistoryRequest(
    var offset: Int = 0,
    var resId: Int = 0,
    var userId: String? = ""
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is BookingHistoryRequest) return false

        if (offset != other.offset) return false
        if (resId != other.resId) return false
        if (userId != other.userId) return false

        return true
    }

    override fun hashCode(): Int {
        var result = offset
        result = 31 * result + resId
        // Kotlin's nullable hashCode extension gives 0 for a null userId, so equal requests with
        // null ids still hash alike.
        result = 31 * result + userId.hashCode()
        return result
    }

    override fun toString(): String {
        return "GetBookingHistoryRequest(offset=$offset, resId=$resId, userId=$userId)"
    }
}
