package unnamed

import android.view.View
import app.menu.herorail.PaymentFailureView
import com.zomato.ui.lib.data.button.ButtonData

/**
 * The payment failure's server buttons: 0 retries the payment, 1 changes the payment method and
 * 2 changes it and places the order; each hands its ButtonData to the view's action listener.
 */
class PaymentButtonClickListener(
    private val index: Int,
    private val view: PaymentFailureView,
    private val buttonData: ButtonData?
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (index) {
            0 -> view.actionListener?.onRetryClicked(buttonData)
            1 -> view.actionListener?.onChangeClicked(buttonData)
            else -> view.actionListener?.onButtonItemAdded(buttonData)
        }
    }
}
