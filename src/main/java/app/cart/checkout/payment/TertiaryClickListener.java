package app.cart.checkout.payment;

import android.view.View;

/**
 * The delivery address row's tap: opens the address search through the cart screen's actions
 * (onAddressSelected).
 */
public final class TertiaryClickListener implements View.OnClickListener {
    public final CartAdapter adapter;

    public TertiaryClickListener(CartAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        adapter.cartActions.onAddressSelected();
    }
}
