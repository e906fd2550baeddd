package app.cart.page;

import app.payments.upi.PaymentMethodCallback;

/**
 * The cart page as its presenter sees it: the payment callbacks, plus the page loader.
 */
public interface CartPageListener extends PaymentMethodCallback {
    void showLoader(boolean show);
}
