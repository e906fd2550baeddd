/*
 * Answers the keep-or-remove popup shown for a treats or plan item at quantity one. Either button
 * calls decrementItem on the presenter, true for the negative (remove) button and false for the
 * positive (keep) button, then closes the dialog.
 */
package app.cart.checkout2;

import com.library.zomato.ordering.data.OrderItem;
import com.library.zomato.ordering.nitro.cart.OrderCartActivity;

import app.cart.page.OrderCartPresenter;

import dialog.listeners.ZCustomDialog;

public class RemoveItemDialogListener implements ZCustomDialog.ButtonListener {
    public final OrderCartActivity activity;
    public final OrderItem item;

    public RemoveItemDialogListener(OrderCartActivity activity, OrderItem orderItem){
        this.activity = activity;
        this.item = orderItem;
    }
    @Override
    public void onNegativeClicked(ZCustomDialog dialog) {
        ((OrderCartPresenter) activity.presenter).decrementItem(item, true);
        dialog.dismiss();
    }

    @Override
    public void onPositiveClicked(ZCustomDialog dialog) {
        ((OrderCartPresenter) activity.presenter).decrementItem(item, false);
        dialog.dismiss();
    }
}
