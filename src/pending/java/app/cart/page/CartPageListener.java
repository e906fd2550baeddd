package app.cart.page;

import app.payments.upi.PaymentMethodCallback;

/**
 * A cart-page marker over PaymentMethodCallback; it adds no methods.
 */
public interface CartPageListener extends PaymentMethodCallback {
}
