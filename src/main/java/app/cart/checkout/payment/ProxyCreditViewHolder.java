package app.cart.checkout.payment;

import android.widget.CompoundButton;

import com.library.zomato.ordering.nitro.menu.MenuSingleton;

/**
 * The credits row's switch: the choice is kept on the adapter and in the menu session's
 * zCreditsSelected (what placing the order reads), then the cart is refreshed.
 */
public final class ProxyCreditViewHolder implements CompoundButton.OnCheckedChangeListener {
    public final CartAdapter adapter;

    public ProxyCreditViewHolder(CartAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        adapter.creditEnabled = isChecked;
        MenuSingleton.INSTANCE.zCreditsSelected = isChecked;
        adapter.cartActions.refreshCart();
    }
}
