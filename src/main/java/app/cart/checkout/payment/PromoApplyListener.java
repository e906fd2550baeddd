package app.cart.checkout.payment;

import com.library.zomato.ordering.data.PromoCodeDetails;

import app.cart.gold.PromoCodeViewHolder;

/**
 * The disabled promo row's listener: its apply pop-up goes to the cart screen's actions.
 */
public final class PromoApplyListener implements PromoCodeViewHolder.PromoApplyListener {
    public final CartAdapter adapter;

    public PromoApplyListener(CartAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onApplyPromo(PromoCodeDetails.ApplyPopupObject popupObject) {
        adapter.cartActions.showApplyPromoPopup(popupObject);
    }
}
