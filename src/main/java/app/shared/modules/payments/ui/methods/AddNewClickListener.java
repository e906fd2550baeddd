/*
 * Click listener for the add-new row. It ignores the tapped position, calls onAddNewClick on the
 * adapter's listener and always reports the click as handled.
 */
package app.shared.modules.payments.ui.methods;

import app.payments.methods.viewholder.ClickableViewHolder;

public class AddNewClickListener implements ClickableViewHolder.OnItemClickListener {
    public final PaymentMethodsAdapter adapter;

    public AddNewClickListener(PaymentMethodsAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public boolean onItemClick(int position) {
        adapter.listener.onAddNewClick();
        return true;
    }
}
