/*
 * Holds the bank selection activity passed to its constructor and implements the adapter's
 * selection listener interface, which declares no methods.
 */
package app.payments.banks.ui;

import com.zomato.library.payments.banks.BankSelectionActivity;

import app.payments.banks.ui.adapter.BankSelectionAdapter;

public class BankSelectionListenerImpl implements BankSelectionAdapter.SelectionListener {
    public final BankSelectionActivity activity;

    public BankSelectionListenerImpl(BankSelectionActivity activity) {
        this.activity = activity;
    }
}
