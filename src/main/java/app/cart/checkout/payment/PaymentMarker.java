package app.cart.checkout.payment;

/**
 * What a cart promo row hands its clear and apply actions: the cart whose promo state the clear
 * resets and the apply sets (CartAdapter.CartAdapterPaymentMarker).
 */
public interface PaymentMarker {

    /** Applies the code typed in the promo row to the cart. */
    void applyPromoCode(String promoCode);
}
