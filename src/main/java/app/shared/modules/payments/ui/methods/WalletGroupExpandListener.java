/*
 * Expand and collapse listener for wallet group rows, holding the adapter that created it; a new
 * one is made on every wallet row bind.
 */
package app.shared.modules.payments.ui.methods;

import app.payments.methods.viewholder.WalletGroupViewHolder;

public class WalletGroupExpandListener implements WalletGroupViewHolder.ExpandCollapseListener {

    public final PaymentMethodsAdapter adapter;

    public WalletGroupExpandListener(PaymentMethodsAdapter adapter) {
        this.adapter = adapter;
    }
}
