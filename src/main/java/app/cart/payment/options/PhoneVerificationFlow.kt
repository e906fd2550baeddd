/*
 * Declares a phone-verification contract that also maps payment instruments to buttons. One method
 * builds the argument bundle, and the other launches verification with the same inputs plus a
 * fragment and a request code.
 */
package app.cart.payment.options

import android.os.Bundle
import androidx.fragment.app.Fragment

/** Builds phone-verification arguments and launches the verification screen. */
interface PhoneVerificationFlow : PaymentButtonMapper {
    fun buildPhoneVerificationArgs(
        source: String,
        countryId: Int,
        countryIsdCode: Int,
        phoneNumber: String,
        deliveryAlias: String?
    ): Bundle

    fun startPhoneVerification(
        fragment: Fragment,
        requestCode: Int,
        source: String,
        countryId: Int,
        countryIsdCode: Int,
        phoneNumber: String,
        deliveryAlias: String?
    )
}
