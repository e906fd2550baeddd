package app.cart.checkout2;

import com.library.zomato.ordering.nitro.cart.OrderCartActivity;

import dialog.listeners.ZCustomDialog;

/**
 * The cancellation charges pop-up of the cart page: its close button dismisses it.
 */
public class CancellationDialogListener implements ZCustomDialog.ButtonListener {
    public final OrderCartActivity activity;

    public CancellationDialogListener(OrderCartActivity activity) {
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
