package app.cart.checkout.payment;

import android.view.View;

/**
 * An undeliverable address row's browse button: opens the search for places that deliver there
 * through the cart screen's actions.
 */
public final class ActionClickListener implements View.OnClickListener {
    public final CartAdapter adapter;

    public ActionClickListener(CartAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        adapter.cartActions.openLocationSearch();
    }
}
