package app.booking.request

/**
 * The form of one modify-booking call; the repository sends each field in this order to
 * BookingApi.modifyBooking, with isMedio choosing the "medio" or "zmezzo" endpoint.
 */
class ModifyBookingRequest {
    var isMedio: Boolean = false
    var orderId: String = ""
    var restaurantId: String = ""
    var bookingDate: String = ""
    var bookingTime: String = ""
    var guestName: String = ""
    var guestEmail: String = ""
    var partySize: Int = 0
    var slotId: Int = 0
    var guestPhone: String = ""
    var countryCode: String = ""
    var specialRequest: String = ""
    var occasionId: Int = 0
    var tableTypeId: Int = 0
    var occasionName: String = ""
    var promoCode: String = ""
    var offerId: String = ""
    var source: String = ""
    var couponCode: String = ""
    var paymentMethod: String = ""
    var notes: String = ""
    var addOnCount: Int = 0
    /** The signed-in user's id, set by the view model before the call. */
    var userId: String = ""
    var addOnIds: List<String> = emptyList()
    var referrer: String = ""
}
