/*
 * TextWatcher for the recharge amount field that keeps fragment.amount in step with the typed
 * text. afterTextChanged strips leading zeros and parses the text as a double. When a recharge
 * method type is set and the value is below fragment.rechargeAmount, it shows a minimum-amount
 * hint, and it caps the value at the wallet's maximum. Empty, blank, lone-dot or unparseable text
 * resets the amount to 0 and shows the minimum hint. Every path refreshes the fragment's button
 * state, and every path except a parse failure also logs an O2AddMoneyInWalletAmountEntered event.
 */
package app.wallet;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.zomato.commons.logging.ZCrashLogger;
import com.zomato.library.payments.R;
import com.zomato.library.payments.wallets.ExternalWalletRechargeFragment;
import com.zomato.ui.android.nitro.editText.ZEditTextFinal;
import com.zomato.ui.android.nitro.textViewNew.NitroTextView;

import app.analytics3.PaymentAnalytics;
import app.payments.common.PaymentUtils;
import app.utils.ResourceHelper;

/**
 * Listener that updates the amount field and all dependent UI elements
 */

public class RechargeAmountWatcher implements TextWatcher {

    public final ExternalWalletRechargeFragment fragment;
    public final ZEditTextFinal amountInput;
    public final NitroTextView amountHint;

    public RechargeAmountWatcher(ExternalWalletRechargeFragment fragment, ZEditTextFinal amountInput, NitroTextView amountHint) {
        this.fragment = fragment;
        this.amountInput = amountInput;
        this.amountHint = amountHint;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * Resets amount for empty/invalid values
     */
    public final void resetAmount() {
        // The hint shows rechargeAmount as the minimum, formatted with the wallet's currency and
        // suffix setting.
        fragment.amount = 0;
        amountHint.setVisibility(View.VISIBLE);
        amountHint.setText(
                ResourceHelper.getStringWithArgs(R.string.payment_min_recharge_amount,
                        PaymentUtils.formatAmountWithSymbol(
                                fragment.wallet.getWallet_currency(),
                                fragment.rechargeAmount,
                                fragment.wallet.isCurrencySuffix())
                )
        );
    }

    @Override
    public void afterTextChanged(Editable s) {
        // A lone "." is treated like an empty field and goes straight to resetAmount.
        if (!TextUtils.isEmpty(s) && s.toString().trim().length() > 0 && !s.toString().trim().equals(".")) {

            // Example: "007" matches and is rewritten to "7". "00.5" becomes "0.5", because the
            // lookahead keeps the last zero before a digit. "0.5" does not match, since a digit
            // must follow the zeros.
            if (s.toString().matches("0+\\d.*")) {
                // Prevent erroneous input of 0 being prefixed
                amountInput.setText(s.toString().replaceFirst("^0+(?=\\d)", ""));
            }
            double newAmount;
            try {
                // Double.parseDouble also accepts forms such as "12." (12.0) and "1e3" (1000.0),
                // so these count as valid amounts.
                newAmount = Double.parseDouble(s.toString().trim());
            } catch (NumberFormatException e) {
                ZCrashLogger.logException(e);
                resetAmount();
                fragment.updateButtonState();
                return;
            }
            // The minimum hint is shown here but never hidden here, and the low value is still
            // stored. RechargeProceedClickListener enforces the minimum when the user proceeds.
            if (fragment.rechargeMethodType != null && fragment.rechargeMethodType.length() > 0) {
                if (newAmount < fragment.rechargeAmount) {
                    amountHint.setVisibility(View.VISIBLE);
                    amountHint.setText(
                            ResourceHelper.getStringWithArgs(R.string.payment_min_recharge_amount,
                                    PaymentUtils.formatAmountWithSymbol(
                                            fragment.wallet.getWallet_currency(),
                                            fragment.rechargeAmount,
                                            fragment.wallet.isCurrencySuffix())
                            )
                    );
                }
            }
            // Example: with a maximum of 5000, typing 7200 sets the field to "5000", shows the max
            // hint and stores 5000.0.
            if (newAmount > fragment.wallet.getMaxRechargeAmount()) {
                newAmount = fragment.wallet.getMaxRechargeAmount();
                amountInput.setText(String.valueOf((int) newAmount));

                amountHint.setVisibility(View.VISIBLE);
                amountHint.setText(
                        ResourceHelper.getStringWithArgs(R.string.payment_max_recharge_amount,
                                PaymentUtils.formatAmountWithoutDecimals(
                                        fragment.wallet.getWallet_currency(),
                                        fragment.wallet.getMaxRechargeAmount(),
                                        fragment.wallet.isCurrencySuffix())
                        )
                );
            }
            fragment.amount = newAmount;
        } else {
            resetAmount();
        }

        fragment.updateButtonState();
        // The stored amount is logged as a double string, so a reset sends "0.0".
        PaymentAnalytics.trackEventWithDetails(
                "O2AddMoneyInWalletAmountEntered",
                String.valueOf(fragment.amount),
                fragment.wallet.getType());
    }
}
