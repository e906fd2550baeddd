package app.booking.request

/**
 * Every field is mutable with a default; text fields start empty, not null, and priority starts at
 * -1, set apart from the zero default of the other ints.
 */
open class BookingRequest(
    var title: String? = "",
    var isEnabled: Boolean = false,
    var date: String? = "",
    var time: String? = "",
    var guests: String? = "",
    var venue: String? = "",
    var adultCount: Int = 0,
    var childCount: Int = 0,
    var notes: String? = "",
    var phone: String? = "",
    var code: String? = "",
    var pageIndex: Int = 0,
    var pageSize: Int = 0,
    var region: String? = "",
    var city: String? = "",
    var email: String = "",
    var firstName: String? = "",
    var lastName: String? = "",
    var address: String? = "",
    var landmark: String? = "",
    var priority: Int = -1,
    var selectedPrefs: List<String> = emptyList(),
    var userId: String = "",
    var token: String? = ""
) {

}
