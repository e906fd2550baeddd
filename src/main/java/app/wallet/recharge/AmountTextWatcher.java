/*
 * Validates the recharge amount on every edit and keeps WalletRechargeFragment.amount in step with
 * the field. afterTextChanged strips leading zeros and parses the text as a double. When a
 * recharge method type is set, it shows a minimum-amount error; it then clamps the value to the
 * wallet maximum, refreshes the pay button and tracks the amount. Empty input sets the amount to 0
 * and shows the minimum error.
 */
package app.wallet.recharge;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import payments.zomato.baseui.atoms.textviews.PaymentsTextView;
import payments.zomato.baseui.molecules.inputfields.PaymentsTextInputField;
import payments.zomato.paymentkit.R;

import common.base.analytics.tracking.CoroutineUtils;
import app.util3.PaymentUtils;

public class AmountTextWatcher implements TextWatcher {
    public final WalletRechargeFragment fragment;
    public final PaymentsTextInputField amountField;
    public final PaymentsTextView errorView;

    public AmountTextWatcher(WalletRechargeFragment walletRechargeFragment, PaymentsTextInputField amountField, PaymentsTextView errorView) {
        fragment = walletRechargeFragment;
        this.amountField = amountField;
        this.errorView = errorView;
    }

    /**
     * Zeroing amount makes an empty or unparseable field count as no amount when updateButtonState
     * runs.
     */
    public final void showMinAmountError() {
        fragment.amount = 0;
        errorView.setVisibility(View.VISIBLE);
        String currencyText = fragment.hostActivity.getApplicationContext().getResources().getString(R.string.renamedpayment_min_recharge_amount,
                PaymentUtils.formatAmountWithSymbol(fragment.wallet.getWallet_currency(), fragment.minRechargeAmount, fragment.wallet.isCurrencySuffix()));
        errorView.setText(currencyText);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {}

    @Override
    public void afterTextChanged(Editable s) {
        if (TextUtils.isEmpty(s) || s.toString().trim().length() <= 0 || s.equals("."))
            showMinAmountError();
        else {
            String amountContent = s.toString();
            // Only zeros followed by another digit are stripped: "007.5" becomes "7.5", while
            // "0.5" and "0" do not match and stay as typed.
            if (amountContent.matches("0+\\d.*")) {
                amountContent = amountContent.replaceFirst("^0+(?=\\d)", "");
                amountField.getEditText().setText(amountContent);
            }
            double amount;
            try {
                amount = Double.parseDouble(s.toString().trim());
            } catch (NumberFormatException ex) {
                showMinAmountError();
                fragment.updateButtonState();
                return;
            }

            // The minimum error is shown only when a recharge method type is set, and the amount
            // is still stored below even when it is under the minimum.
            if (fragment.rechargeMethodType != null && fragment.rechargeMethodType.length() > 0 && amount < fragment.minRechargeAmount) {
                errorView.setVisibility(View.VISIBLE);
                String currencyText = fragment.hostActivity.getApplicationContext().getResources().getString(R.string.renamedpayment_min_recharge_amount,
                        PaymentUtils.formatAmountWithSymbol(fragment.wallet.getWallet_currency(), fragment.minRechargeAmount, fragment.wallet.isCurrencySuffix()));
                errorView.setText(currencyText);
            }

            // Over-maximum input is clamped. With a maximum of 10000, typing 12000.5 rewrites the
            // field as "10000" through the int cast and stores 10000.
            if (amount > fragment.wallet.getMaxRechargeAmount()) {
                amount = fragment.wallet.getMaxRechargeAmount();
                amountField.getEditText().setText("" + (int) amount);
                errorView.setVisibility(View.VISIBLE);
                String currencyText = fragment.hostActivity.getApplicationContext().getResources().getString(R.string.renamedpayment_max_recharge_amount,
                        PaymentUtils.formatAmountWithInteger(fragment.wallet.getWallet_currency(), fragment.wallet.getMaxRechargeAmount(), fragment.wallet.isCurrencySuffix()));
                errorView.setText(currencyText);
            }

            fragment.amount = amount;
        }

        fragment.updateButtonState();
        // Tracking reads fragment.amount after the update, so an empty field reports "0.0".
        CoroutineUtils.trackEventWithValues("SDKAddMoneyInWalletAmountEntered", String.valueOf(fragment.amount), fragment.wallet.getType());
    }
}
