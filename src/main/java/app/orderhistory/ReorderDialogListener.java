/*
 * Buttons of the confirmation the presenter shows for a reorder with cart code 3: positive opens
 * the cart for the stored tab and then dismisses the dialog, and negative only dismisses it.
 */
package app.orderhistory;

import com.library.zomato.ordering.data.ZTab;

import dialog.listeners.ZCustomDialog;

public class ReorderDialogListener implements ZCustomDialog.ButtonListener {
    public final OrderHistoryPresenter presenter;
    public final ZTab tab;

    public ReorderDialogListener(OrderHistoryPresenter orderHistoryPresenter, ZTab zTab) {
        this.presenter = orderHistoryPresenter;
        this.tab = zTab;
    }

    @Override
    public void onNegativeClicked(ZCustomDialog zCustomDialog) {
        zCustomDialog.dismiss();
    }

    @Override
    public void onPositiveClicked(ZCustomDialog zCustomDialog) {
        this.presenter.openReorderCart(this.tab);
        zCustomDialog.dismiss();
    }
}
