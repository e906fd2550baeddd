/*
 * Opens BankTransferVerificationActivity for a result whenever bank verification data is emitted,
 * passing it as the init_model extra and using the activity's card verification request code.
 */
package payments.verification.listeners

import android.content.Intent
import androidx.lifecycle.Observer
import payments.zomato.paymentkit.paymentszomato.view.PaymentsActivity
import payments.zomato.paymentkit.verification.data.BankVerificationIM
import payments.zomato.paymentkit.verification.view.BankTransferVerificationActivity

class BankTransferVerificationListener<T : Any?>(private val activity: PaymentsActivity) : Observer<T> {
    override fun onChanged(result: T) {
        // The emitted value must be a non-null BankVerificationIM, or this cast throws.
        val initModel = result as BankVerificationIM
        val verificationIntent = Intent(activity, BankTransferVerificationActivity::class.java)
        verificationIntent.putExtra("init_model", initModel)
        activity.startActivityForResult(verificationIntent, activity.requestCodeCardVerification)
    }
}
