/*
 * Handles a tap on a bank row by unwrapping the callback to its adapter's listener and then to the
 * bank-selection activity. If any link in that chain, or the bank, is null, the tap does nothing.
 * An active bank is returned as the activity's OK result and the screen closes. An inactive bank
 * leaves the screen open and shows a cancelable notice instead.
 */
package app.payments.banks.ui2;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.zomato.library.payments.R;
import com.zomato.library.payments.banks.BankSelectionActivity;
import com.zomato.library.payments.banks.ZBank;

import app.utils.ResourceHelper;
import app.payments.banks.ui.BankSelectionListenerImpl;
import app.payments.banks.ui.DialogDismissListener;
import app.payments.banks.ui.adapter.BankItemActionHandler;
import app.payments.banks.ui.adapter.BankSelectionAdapter;
import dialog.listeners.ZCustomDialog;

public class BankSelectionClickListener implements View.OnClickListener {
    public final BankItemViewHolder.BankItemCallback callback;
    public final ZBank bank;

    public BankSelectionClickListener(BankItemViewHolder holder,
                                      BankItemViewHolder.BankItemCallback callback,
                                      ZBank bank) {
        this.callback = callback;
        this.bank = bank;
    }

    @Override
    public void onClick(View v) {
        if (callback != null) {
            // Casts assume the callback is a BankItemActionHandler and its adapter's listener a
            // BankSelectionListenerImpl; any other implementation throws ClassCastException here.
            BankSelectionAdapter.SelectionListener actionHandler =
                    ((BankItemActionHandler) callback).adapter.listener;
            if (actionHandler != null) {
                BankSelectionActivity activity = ((BankSelectionListenerImpl) actionHandler).activity;
                if (bank != null) {
                    // Status 1 is the only value treated as active, the same integer rule
                    // PaymentUtils.isActiveStatus applies, so for example status 0 or 2 shows the
                    // notice.
                    if (bank.getStatus() != 1) {
                        // Inactive bank: tell the user instead of returning it
                        ZCustomDialog.Builder builder = new ZCustomDialog.Builder(activity);
                        builder.messageText = ResourceHelper.getString(R.string.payment_bank_not_active);
                        builder.setPositiveButton(R.string.ok);
                        builder.listener = new DialogDismissListener(activity);
                        // show() returns the dialog, which is then made cancelable so the back
                        // press also dismisses the notice.
                        builder.show().setCancelable(true);
                    } else {
                        Bundle bundle = new Bundle();
                        // The bank is stored under the activity's bankSource key, so whoever reads
                        // this result must look it up under that same key.
                        bundle.putSerializable(activity.bankSource, bank);
                        Intent intent = new Intent();
                        intent.putExtras(bundle);
                        intent.putExtra("remove_promo", activity.removePromo);
                        // The result is set before finish() so it is delivered when the screen
                        // closes.
                        activity.setResult(Activity.RESULT_OK, intent);
                        activity.finish();
                    }
                }
            }
        }
    }
}
