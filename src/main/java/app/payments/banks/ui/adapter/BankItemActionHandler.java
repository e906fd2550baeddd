/*
 * Bank row callback that keeps the adapter which created it; the adapter makes a new one each time
 * it binds a bank row.
 */
package app.payments.banks.ui.adapter;

import app.payments.banks.ui2.BankItemViewHolder;

public class BankItemActionHandler implements BankItemViewHolder.BankItemCallback {
    public final BankSelectionAdapter adapter;

    public BankItemActionHandler(BankSelectionAdapter adapter) {
        this.adapter = adapter;
    }
}
