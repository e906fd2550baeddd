/*
 * Launches PersonalDetailsActivity for a result when a DinePaymentUserModel is emitted, passing a
 * bundle built from the model and the fragment's paymentOptions; a null value, a detached fragment
 * or a finishing or destroyed activity launches nothing.
 */
package app.dine.suborder.cart.ui

import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.library.zomato.ordering.dine.checkoutCart.data.DinePaymentUserModel
import com.library.zomato.ordering.dine.suborderCart.view.DineSuborderCartFragment
import com.library.zomato.ordering.personaldetails.PersonalDetailsActivity

class PhoneVerificationObserver<T>(
    val fragment: DineSuborderCartFragment
) : Observer<T> {
    override fun onChanged(o: T?) {
        (o as DinePaymentUserModel?)?.let { userModel ->
            fragment.takeIf(Fragment::isAdded)?.let { frag ->
                frag.activity?.takeIf { !it.isFinishing && !it.isDestroyed }?.let {
                    val bundle = userModel.getPhoneVerificationBundle(fragment.paymentOptions)
                    val intent = Intent(frag.context, PersonalDetailsActivity::class.java)
                    intent.putExtras(bundle)
                    // Started from the fragment, so the result comes back to the fragment's
                    // onActivityResult with request code 2828.
                    frag.startActivityForResult(
                        intent,
                        2828
                    )
                }
            }
        }
    }
}
