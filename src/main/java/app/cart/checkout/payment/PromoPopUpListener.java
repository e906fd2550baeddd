package app.cart.checkout.payment;

import com.zomato.library.payments.promos.VoucherPopUp;

/**
 * Hands a row's pop-up to the cart screen's actions; nothing is shown while the adapter has none.
 */
public final class PromoPopUpListener implements VoucherPopUpCallback {
    public final CartAdapter adapter;

    public PromoPopUpListener(CartAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onVoucherPopUp(VoucherPopUp popUp) {
        if (adapter.cartActions != null) {
            adapter.cartActions.showVoucherPopUp(popUp);
        }
    }
}
