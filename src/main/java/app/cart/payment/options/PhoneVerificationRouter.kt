/*
 * Implements phone verification by packing its inputs into a Bundle and starting the
 * personal-details activity for a result from the given fragment. Button creation is passed to a
 * PaymentInstrumentButtonMapper that this class owns. startPhoneVerification builds its extras
 * through buildPhoneVerificationArgs, so a subclass overriding that method changes what gets
 * launched.
 */
package app.cart.payment.options

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import app.utils.Prefs
import com.library.zomato.ordering.personaldetails.PersonalDetailsActivity
import com.zomato.ui.lib.snippets.GenericCartButton
import payments.zomato.commons.paymentkitutils.PaymentInstrument

open class PhoneVerificationRouter : PhoneVerificationFlow {

    private val buttonMapper = PaymentInstrumentButtonMapper()

    override fun buildPhoneVerificationArgs(
        source: String,
        countryId: Int,
        countryIsdCode: Int,
        phoneNumber: String,
        deliveryAlias: String?
    ): Bundle = Bundle().apply {
        // The keys and the three boolean flags are the same on every call; only the source, the
        // country values, the phone and the alias vary.
        putBoolean("PhoneVerificationFragment", true)
        putBoolean("display_phone_no", true)
        putString("source", source)
        putInt("country_isd_code", countryIsdCode)
        putInt("country_id", countryId)
        putBoolean("is_phone_verified", false)
        putString("phone", phoneNumber)
        putString(
            "delivery_alias",
            deliveryAlias ?: Prefs.getString("username", "")
        )
    }

    override fun startPhoneVerification(
        fragment: Fragment,
        requestCode: Int,
        source: String,
        countryId: Int,
        countryIsdCode: Int,
        phoneNumber: String,
        deliveryAlias: String?
    ) {
        // Returns without launching when the fragment has no activity, so no result will come back
        // for this request code.
        val activity = fragment.activity ?: return
        val bundle = buildPhoneVerificationArgs(
            source,
            countryId,
            countryIsdCode,
            phoneNumber,
            deliveryAlias
        )
        val intent = Intent(activity, PersonalDetailsActivity::class.java).apply {
            putExtras(bundle)
        }
        // The result is delivered to this fragment's onActivityResult with the same requestCode,
        // so callers match results on the code they pass.
        fragment.startActivityForResult(intent, requestCode)
    }

    override fun createButton(
        context: Context,
        paymentMethodModel: PaymentInstrument
    ): GenericCartButton.GenericPaymentData = buttonMapper.createButton(context, paymentMethodModel)
}
