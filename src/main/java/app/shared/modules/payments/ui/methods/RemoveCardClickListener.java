/*
 * Passes the tapped row's position to onRemoveCard on the adapter's listener and reports the click
 * as handled, whatever that call returns.
 */
package app.shared.modules.payments.ui.methods;

import app.payments.methods.viewholder.ClickableViewHolder;

public class RemoveCardClickListener implements ClickableViewHolder.OnItemClickListener {
    public final PaymentMethodsAdapter adapter;

    public RemoveCardClickListener(PaymentMethodsAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public boolean onItemClick(int position) {
        adapter.listener.onRemoveCard(position);
        return true;
    }
}
