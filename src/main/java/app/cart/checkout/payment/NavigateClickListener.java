package app.cart.checkout.payment;

import android.view.View;

/**
 * The payment row's tap: opens the payment methods through the cart screen's actions.
 */
public final class NavigateClickListener implements View.OnClickListener {
    public final CartAdapter adapter;

    public NavigateClickListener(CartAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        adapter.cartActions.openPaymentMethodPage();
    }
}
