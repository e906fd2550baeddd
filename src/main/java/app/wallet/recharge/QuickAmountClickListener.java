/*
 * Adds a preset step to the recharge amount when a quick-amount button is tapped. It then caps the
 * total at the wallet maximum and writes it into the amount field. The running total lives in
 * WalletRechargeFragment.amount, which the text watcher and proceed listener also read and write.
 */
package app.wallet.recharge;

import android.view.View;

import payments.zomato.baseui.atoms.buttons.PaymentsButton;
import payments.zomato.baseui.atoms.textviews.PaymentsTextView;
import payments.zomato.baseui.molecules.inputfields.PaymentsTextInputField;
import payments.zomato.paymentkit.R;

import common.base.analytics.tracking.CoroutineUtils;
import app.util3.PaymentUtils;

public class QuickAmountClickListener implements View.OnClickListener {
    public final WalletRechargeFragment fragment;
    public final PaymentsTextInputField amountField;
    public final PaymentsTextView errorView;
    public final PaymentsButton amountButton;

    public QuickAmountClickListener(WalletRechargeFragment walletRechargeFragment, PaymentsButton button, PaymentsTextView errorView, PaymentsTextInputField textInputField) {
        fragment = walletRechargeFragment;
        amountButton = button;
        this.errorView = errorView;
        amountField = textInputField;
    }

    @Override
    public void onClick(View view) {
        // The tag must be an Integer. Tags 0, 1, 2 and 3 add 100, 500, 1000 and 2000 to the
        // current amount; any other value adds nothing but still runs the cap and field update
        // below.
        int currentAmountIndex = (int) amountButton.getTag();

        if (currentAmountIndex == 0) {
            fragment.amount += 100;
            CoroutineUtils.trackEventWithValues("SDKAddMoneyInWalletAmountTapped", String.valueOf(100), fragment.wallet.getType());
        } else if (currentAmountIndex == 1) {
            fragment.amount += 500;
            CoroutineUtils.trackEventWithValues("SDKAddMoneyInWalletAmountTapped", String.valueOf(500), fragment.wallet.getType());

        } else if (currentAmountIndex == 2) {
            fragment.amount += 1000;
            CoroutineUtils.trackEventWithValues("SDKAddMoneyInWalletAmountTapped", String.valueOf(1000), fragment.wallet.getType());

        } else if (currentAmountIndex == 3) {
            fragment.amount += 2000;
            CoroutineUtils.trackEventWithValues("SDKAddMoneyInWalletAmountTapped", String.valueOf(2000), fragment.wallet.getType());

        }

        // Taps accumulate: with 4800 entered and a maximum of 5000, tapping 500 gives 5300, which
        // is cut to 5000 with the maximum error shown. Below the cap, the error is hidden only
        // when no recharge method type is set.
        if (fragment.amount > fragment.wallet.getMaxRechargeAmount()) {
            fragment.amount = (int) fragment.wallet.getMaxRechargeAmount();
            errorView.setVisibility(View.VISIBLE);
            String currencyText = fragment.hostActivity.getApplicationContext().getResources().getString(R.string.renamedpayment_max_recharge_amount,
                    PaymentUtils.formatAmountWithInteger(fragment.wallet.getWallet_currency(), fragment.wallet.getMaxRechargeAmount(), fragment.wallet.isCurrencySuffix()));
            errorView.setText(currencyText);
        } else if (fragment.rechargeMethodType == null || fragment.rechargeMethodType.length() == 0)
            errorView.setVisibility(View.GONE);

        fragment.updateButtonState();
        // The field shows only the whole-number part of the total, and the cursor is moved to its
        // end.
        amountField.getEditText().setText("" + (int) fragment.amount);
        amountField.getEditText().setSelection(amountField.getEditText().length());
    }
}
