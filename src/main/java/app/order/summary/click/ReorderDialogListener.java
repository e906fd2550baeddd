/*
 * Buttons of the reorder confirmation dialog: positive opens the cart for the stored tab through
 * the presenter and then dismisses the dialog; negative only dismisses it.
 */
package app.order.summary.click;

import com.library.zomato.ordering.data.ZTab;

import dialog.listeners.ZCustomDialog;

public class ReorderDialogListener implements ZCustomDialog.ButtonListener {
    public final OrderReorderPresenter presenter;
    public final ZTab tab;

    public ReorderDialogListener(OrderReorderPresenter reorderPresenter, ZTab tab) {
        this.presenter = reorderPresenter;
        this.tab = tab;
    }

    @Override
    public void onNegativeClicked(ZCustomDialog di) {
        di.dismiss();
    }

    @Override
    public void onPositiveClicked(ZCustomDialog di) {
        presenter.openCartWithTab(tab);
        di.dismiss();
    }
}
