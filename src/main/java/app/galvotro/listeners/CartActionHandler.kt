/*
 * Routes payment-failure actions back to CartActivity: retry resubmits the adapter's current rows
 * through the activity's view model, and change goes back through the activity's repository.
 */
package app.galvotro.listeners

import android.os.Handler
import app.menu.herorail.PaymentFailureView
import com.application.zomato.galvotro.viewcontroller.CartActivity
import com.library.zomato.ordering.data.PaymentsDataWrapper
import com.zomato.ui.lib.data.button.ButtonData

class CartActionHandler(private val activity: CartActivity) : PaymentFailureView.PaymentActionListener {

    override fun onPaymentMethodSelected(paymentsData: PaymentsDataWrapper?, data: ButtonData?) {
    }

    override fun onButtonItemAdded(data: ButtonData?) {
    }

    override fun onRetryClicked(data: ButtonData?) {
        activity.viewModel.updateCart(activity.adapter.items)
        // Handler() uses the calling thread's looper; setLoading(false) runs 100 ms later, after
        // updateCart has already been called.
        Handler().postDelayed({ activity.setLoading(false) }, 100)
    }

    override fun onChangeClicked(data: ButtonData?) {
        activity.repo.onBack()
    }
}
