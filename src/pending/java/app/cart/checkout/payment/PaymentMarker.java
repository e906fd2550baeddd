package app.cart.checkout.payment;

/**
 * What a cart promo row hands its clear action: the cart whose promo state the clear resets
 * (CartAdapter.CartAdapterPaymentMarker).
 */
public interface PaymentMarker {
}
