/*
 * Mutable request state for an availability check, keyed by its call type, with restaurant, slot,
 * contact and mapping fields set as the form is filled in. Equality, hash and toString look only
 * at the call type.
 */
package app.booking.request

import com.zomato.android.book.checkavailability.fragments.CheckAvailabilityFragment.CheckAvailabilityCallType

class CheckAvailabilityRequest(
    var checkAvailabilityCallType: CheckAvailabilityCallType
) {
    var restaurantName :String = ""
    var restaurantId = ""
    @JvmField
    var resId :String = ""
    @JvmField
    var date = ""
    @JvmField
    var time = ""
    var guests = ""
    var name = ""
    var phone = ""
    var email = ""
    var couponCode = ""

    /** The fields the availability form sets and the check sends (party_size, session_id, ...). */
    @JvmField
    var partySize = ""
    @JvmField
    var timeValue = ""
    @JvmField
    var mappingName: String? = ""
    @JvmField
    var mappingOptionValue: String? = ""
    @JvmField
    var orderId: String? = ""
    @JvmField
    var previousSearchId: String? = ""


    /**
     * Every field except the call type is ignored, so two requests for different dates or
     * restaurants with the same type compare equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is CheckAvailabilityRequest) return false

        if (checkAvailabilityCallType != other.checkAvailabilityCallType) return false

        return true
    }

    override fun toString(): String {
        return "CheckAvailabilityRequest(checkAvailabilityCallType=$checkAvailabilityCallType)"
    }

    /**
     * Matches equals by hashing only the call type.
     */
    override fun hashCode(): Int {
        return checkAvailabilityCallType.hashCode()
    }

}
