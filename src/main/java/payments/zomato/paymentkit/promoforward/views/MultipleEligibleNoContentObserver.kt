/*
 * LiveData observer that drives the owner fragment's noContentView, with type choosing which
 * Boolean stream it reacts to.
 */
package payments.zomato.paymentkit.promoforward.views

import android.view.View
import androidx.lifecycle.Observer

class MultipleEligibleNoContentObserver<T>(private val type: Int, private val owner: MultipleEligibleFragment)
    : Observer<T> {

    override fun onChanged(value: T) {
        when (type) {
            // Type 0: true shows loading, false puts the view into its error state.
            0 -> {
                val loading = value as Boolean
                if (loading) owner.noContentView.showLoading() else with (owner) {
                    noContentView.setErrorState(noContentView.context)
                }
            }
            // Type 1: true shows the view and false sets it GONE; any other type throws.
            1 -> {
                val visibility = value as Boolean
                owner.noContentView.visibility = if (visibility) View.VISIBLE else View.GONE
            }
            else -> throw NullPointerException()
        }
    }
}
