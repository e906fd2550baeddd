package app.cart.checkout.payment;

import android.view.View;

/**
 * The delivery address row's add button: opens the add address screen through the cart screen's actions.
 */
public final class SecondaryClickListener implements View.OnClickListener {
    public final CartAdapter adapter;

    public SecondaryClickListener(CartAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        adapter.cartActions.openAddAddress();
    }
}
