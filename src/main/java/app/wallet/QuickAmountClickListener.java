/*
 * Click handler for the quick-amount buttons on ExternalWalletRechargeFragment. The button's
 * Integer tag, 0 to 3, selects 100, 500, 1000 or 2000 to add to fragment.amount, and each addition
 * is reported as an O2AddMoneyInWalletAmountTapped event. The running total is then clamped to the
 * wallet's maximum, the button state is refreshed, and the amount field is rewritten with the
 * result.
 */
package app.wallet;

import android.view.View;

import com.zomato.library.payments.R;
import com.zomato.library.payments.wallets.ExternalWalletRechargeFragment;
import com.zomato.ui.android.buttons.ZUKButton;
import com.zomato.ui.android.nitro.editText.ZEditTextFinal;
import com.zomato.ui.android.nitro.textViewNew.NitroTextView;

import app.analytics3.PaymentAnalytics;
import app.payments.common.PaymentUtils;
import app.utils.ResourceHelper;

/**
 * Listener that adds the chosen value to the amount field as well as
 * updating the amount hint if necessary
 */

public class QuickAmountClickListener implements View.OnClickListener {

    public final ExternalWalletRechargeFragment fragment;
    public final ZUKButton button;
    public final NitroTextView hintView;
    public final ZEditTextFinal amountInput;

    public QuickAmountClickListener(ExternalWalletRechargeFragment fragment, ZUKButton button, NitroTextView hintView, ZEditTextFinal amountInput) {
        this.fragment = fragment;
        this.button = button;
        this.hintView = hintView;
        this.amountInput = amountInput;
    }

    @Override
    public void onClick(View v) {

        // The tag must be a non-null Integer. Any other index adds nothing but still runs the
        // clamp, the button update and the field rewrite.
        int amountId = (Integer) button.getTag();

        if (amountId == 0) {
            fragment.amount += 100;
            PaymentAnalytics.trackEventWithDetails(
                    "O2AddMoneyInWalletAmountTapped",
                    String.valueOf(100),
                    fragment.wallet.getType());
        } else if (amountId == 1) {
            fragment.amount += 500;
            PaymentAnalytics.trackEventWithDetails(
                    "O2AddMoneyInWalletAmountTapped",
                    String.valueOf(500),
                    fragment.wallet.getType());
        } else if (amountId == 2) {
            fragment.amount += 1000;
            PaymentAnalytics.trackEventWithDetails(
                    "O2AddMoneyInWalletAmountTapped",
                    String.valueOf(1000),
                    fragment.wallet.getType());
        } else if (amountId == 3) {
            fragment.amount += 2000;
            PaymentAnalytics.trackEventWithDetails(
                    "O2AddMoneyInWalletAmountTapped",
                    String.valueOf(2000),
                    fragment.wallet.getType());
        }
        // Example: with a maximum of 1000 and a current amount of 800, tapping index 1 gives 1300.
        // That becomes 1000 and shows the max-amount hint. The int cast drops any fraction of the
        // maximum.
        if (fragment.amount > fragment.wallet.getMaxRechargeAmount()) {
            fragment.amount = (int) fragment.wallet.getMaxRechargeAmount();

            hintView.setVisibility(View.VISIBLE);
            hintView.setText(
                    ResourceHelper.getStringWithArgs(R.string.payment_max_recharge_amount,
                            PaymentUtils.formatAmountWithoutDecimals(
                                    fragment.wallet.getWallet_currency(),
                                    fragment.wallet.getMaxRechargeAmount(),
                                    fragment.wallet.isCurrencySuffix())
                    )
            );
        } else {
            // Below the maximum, the hint is hidden only when no recharge method type is set,
            // because RechargeAmountWatcher may be showing the minimum-amount message in that
            // case.
            if (fragment.rechargeMethodType == null || fragment.rechargeMethodType.length() == 0) {
                hintView.setVisibility(View.GONE);
            }
        }

        fragment.updateButtonState();

        // The amount is written as a whole number, so 1500.0 appears as "1500".
        amountInput.setText(String.valueOf((int) fragment.amount));
    }
}
