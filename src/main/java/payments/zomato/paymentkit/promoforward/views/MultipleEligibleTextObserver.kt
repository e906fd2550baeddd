/*
 * LiveData observer for the owner fragment's text: type 0 writes the value into titleView, type 1
 * shows a non-null value as a short toast over the owner's activity, and any other type throws.
 */
package payments.zomato.paymentkit.promoforward.views

import android.widget.Toast
import androidx.lifecycle.Observer
import commons.base.utils.helpers.CoroutineUtils

class MultipleEligibleTextObserver<T>(private val type: Int, private val owner: MultipleEligibleFragment)
    : Observer<T> {

    override fun onChanged(value: T) {
        when (type) {
            0 -> owner.titleView.text = value as String?
            1 -> {
                // A null error shows nothing, since the toast runs only inside let.
                val error = value as String?
                error?.let {
                    with(owner) {
                        // The result is not used; the toast is shown regardless.
                        CoroutineUtils.isActivityValid(activity)
                        Toast.makeText(activity, it, Toast.LENGTH_SHORT).show()
                    }
                }
            }
            else -> throw NullPointerException()
        }
    }
}
