/*
 * Answers payment-failure actions on the cart. Changing the method reopens the payment method
 * page, and retrying submits the payment again through the presenter as a PaymentMethodHandler.
 * The two remaining callbacks do nothing.
 */
package app.cart.checkout2;

import android.os.Handler;

import com.library.zomato.ordering.data.PaymentsDataWrapper;
import com.library.zomato.ordering.nitro.cart.OrderCartActivity;
import com.zomato.ui.lib.data.button.ButtonData;

import app.cart.page.OrderCartPresenter;
import app.menu.herorail.PaymentFailureView;
import app.payments.upi.PaymentMethodHandler;

public class CheckoutButtonListener implements PaymentFailureView.PaymentActionListener {
    public final OrderCartActivity activity;
    public CheckoutButtonListener(OrderCartActivity activity){
        this.activity = activity;
    }
    @Override
    public void onButtonItemAdded(ButtonData button) {

    }

    @Override
    public void onChangeClicked(ButtonData button) {
        if(activity.presenter!=null)
            ((OrderCartPresenter) activity.presenter).openPaymentMethodPage();
    }

    @Override
    public void onRetryClicked(ButtonData button) {
        if(activity.presenter!=null)
            ((PaymentMethodHandler)activity.presenter).submitPayment();
        // Progress is hidden 100 ms later even without a presenter; new Handler() binds to the
        // calling thread's Looper, so this must run on a thread that has one, such as the main
        // thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                activity.setProgressVisible(false);
            }
        }, 100L);
    }

    @Override
    public void onPaymentMethodSelected(PaymentsDataWrapper dataObj, ButtonData button) {

    }
}
