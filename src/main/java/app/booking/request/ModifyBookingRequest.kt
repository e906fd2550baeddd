package app.booking.request

/**
 * The form of one modify-booking call. The check-availability screen writes the fields, the
 * booking details screen the setters; the repository sends them to BookingApi.modifyBooking, with
 * medioSupport choosing the "medio" or "zmezzo" endpoint.
 */
class ModifyBookingRequest {
    @JvmField var medioSupport: Boolean = false
    @JvmField var orderId: String? = ""
    @JvmField var resId: String? = ""
    @JvmField var partySize: String? = ""
    @JvmField var time: String? = ""
    @JvmField var date: String? = ""
    @JvmField var notes: String? = ""
    @JvmField var birthday: Int = 0
    @JvmField var anniversary: Int = 0
    @JvmField var firstName: String? = ""
    @JvmField var lastName: String? = ""
    @JvmField var isdCode: String? = ""
    @JvmField var countryId: Int = 0
    @JvmField var firstTime: Int = 0
    @JvmField var sessionId: String? = ""
    @JvmField var reqParams: String? = ""
    @JvmField var email: String? = ""
    @JvmField var phone: String? = ""
    /** The deal key (the booking channel of the details screen). */
    @JvmField var dealId: String? = ""
    @JvmField var mappingName: String? = ""
    @JvmField var mappingOptionValue: String? = ""
    @JvmField var sourceId: Int = -1
    @JvmField var diningOptions: List<String>? = emptyList()
    /** The signed-in user's id, set by the view model before the call. */
    @JvmField var userId: String = ""

    fun setOrderId(value: String?) { orderId = value }
    fun setTime(value: String?) { time = value }
    fun setEmail(value: String?) { email = value }
    fun setDate(value: String?) { date = value }
    fun setRestaurantId(value: String?) { resId = value }
    fun setPhone(value: String?) { phone = value }
    fun setFirstName(value: String?) { firstName = value }
    fun setLastName(value: String?) { lastName = value }
    fun setIsAnniversary(value: Int) { anniversary = value }
    fun setIsBirthday(value: Int) { birthday = value }
    fun setIsFirstTime(value: Int) { firstTime = value }
    fun setPartySize(value: String?) { partySize = value }
    fun setNotes(value: String?) { notes = value }
    fun setIsdCode(value: String?) { isdCode = value }
    fun setCountryId(value: Int) { countryId = value }
    fun setBookingChannel(value: String?) { dealId = value }
    fun setIsMedioSupport(value: Boolean) { medioSupport = value }
    fun setMappingName(value: String?) { mappingName = value }
    fun setOptionValue(value: String?) { mappingOptionValue = value }
}
