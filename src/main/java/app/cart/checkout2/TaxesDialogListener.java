package app.cart.checkout2;

import com.library.zomato.ordering.nitro.cart.OrderCartActivity;

import dialog.listeners.ZCustomDialog;

/**
 * The taxes and charges pop-up of the cart page: its close button dismisses it.
 */
public class TaxesDialogListener implements ZCustomDialog.ButtonListener {
    public final OrderCartActivity activity;

    public TaxesDialogListener(OrderCartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNegativeClicked(ZCustomDialog dialog) {
        dialog.dismiss();
    }

    @Override
    public void onPositiveClicked(ZCustomDialog dialog) {
        dialog.dismiss();
    }
}
