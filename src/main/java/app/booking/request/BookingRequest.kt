/*
 * Mutable form state for one booking, with every field exposed through @JvmField for direct Java
 * access. Defaults are empty strings, zero counts and page values, a priority of -1 and an empty
 * preference list. There is no equals override, so two requests with the same contents compare by
 * identity.
 */
package app.booking.request

open class BookingRequest(
    @JvmField var title: String? = "",
    @JvmField var isEnabled: Boolean = false,
    @JvmField var date: String? = "",
    @JvmField var time: String? = "",
    @JvmField var guests: String? = "",
    @JvmField var venue: String? = "",
    @JvmField var adultCount: Int = 0,
    @JvmField var childCount: Int = 0,
    @JvmField var notes: String? = "",
    @JvmField var phone: String? = "",
    @JvmField var code: String? = "",
    @JvmField var pageIndex: Int = 0,
    @JvmField var pageSize: Int = 0,
    @JvmField var region: String? = "",
    @JvmField var city: String? = "",
    @JvmField var email: String = "",
    @JvmField var firstName: String? = "",
    @JvmField var lastName: String? = "",
    @JvmField var address: String? = "",
    @JvmField var landmark: String? = "",
    @JvmField var priority: Int = -1,
    @JvmField var selectedPrefs: List<String> = emptyList(),
    @JvmField var userId: String = "",
    @JvmField var token: String? = ""
) {
    /** The slot's time value of the check-availability screen, kept with the request it made. */
    @JvmField var timeValue: String? = ""

    fun setEmail(value: String) {
        email = value
    }
}
