/*
 * Payment view contract that also lets the cart show a message and retry.
 */
package app.ordercart.listener;

import app.cart.checkout.payment.PaymentView;

public interface CartActionListener extends PaymentView {

    void showMessage(String message);

    void onRetry();
    
}
