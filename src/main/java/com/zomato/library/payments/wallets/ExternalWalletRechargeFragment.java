/*
 * Shows a wallet top-up screen. It reads the wallet, the method type and a starting amount from
 * the fragment arguments, then fills a header, a description and an editable amount field, and
 * builds a row of quick-add buttons. The amount watcher, the quick-add listeners and the pay
 * button's listener are each given this fragment, whose public fields amount, wallet and payButton
 * hold the screen's state. updateButtonState keeps the pay button disabled until amount is above
 * zero. A result for request code 910 either finishes the host activity with result code 79 or
 * shows a dialog.
 */
package com.zomato.library.payments.wallets;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.zomato.library.payments.R;
import com.zomato.ui.android.buttons.ZUKButton;
import com.zomato.ui.android.fragments.ZomatoFragment;
import com.zomato.ui.android.nitro.editText.ZEditTextFinal;
import com.zomato.ui.android.nitro.textViewNew.NitroTextView;
import com.zomato.ui.android.utils.ViewUtils;

import app.analytics.AnalyticsTracker;
import app.analytics2.AnalyticsEvent;
import app.payments.common.PaymentUtils;
import app.analytics3.PaymentAnalytics;
import app.wallet.QuickAmountClickListener;
import app.wallet.RechargeAmountWatcher;
import app.wallet.RechargeProceedClickListener;
import app.utils.ResourceHelper;
import dialog.listeners.ZCustomDialog;
import app.caption.header.SectionHeaderHelper;

import java.util.ArrayList;
import java.util.List;

public class ExternalWalletRechargeFragment extends ZomatoFragment {
    /**
     * Zero start value for rechargeAmount and additionalRecharge, and the fallback passed to the
     * argument getters.
     */
    public static final int DEFAULT_VALUE = 0;
    public Bundle fragmentArguments;
    public ZUKButton payButton;
    public ZWallet wallet;

    /**
     * Becomes true in onDestroy and is never reset to false.
     */
    public boolean destroyed = false;

    public View rootView;

    public Activity hostActivity;
    /**
     * Starting amount from the arguments, rounded up to a whole number in onActivityCreated and
     * shown in the description text.
     */
    public double rechargeAmount = DEFAULT_VALUE;
    public String rechargeMethodType;
    public int additionalRecharge = DEFAULT_VALUE;
    public String source;
    /**
     * Amount currently chosen. It starts equal to the rounded rechargeAmount and is what
     * updateButtonState and both analytics events read.
     */
    public double amount = 0.0;

    @Override
    public boolean handleBackPressed() {
        // Reads wallet, so it relies on onActivityCreated having loaded it from the arguments.
        // After logging it always returns false.
        PaymentAnalytics.trackEventWithDetails("O2AddMoneyInWalletBackTapped", String.valueOf(amount), wallet.getType());
        return false;
    }

    /**
     * Enables the pay button only for a positive amount; 0.0 or a negative value disables it.
     * Needs payButton, which onActivityCreated assigns before its first call here.
     */
    public final void updateButtonState() {
        if (amount <= 0.0) {
            payButton.setEnabled(false);
        } else {
            payButton.setEnabled(true);
        }
    }

    /**
     * Shows a dialog with one OK button. With finishOnDismiss true, OK also sets result code 79 on
     * the host activity and finishes it; with false the dialog only closes. No negative text is
     * set, and the negative callback does nothing.
     */
    public void showMessageDialog(String message, final boolean finishOnDismiss) {
        ZCustomDialog.Builder builder = new ZCustomDialog.Builder(hostActivity);
        builder.messageText = message;
        builder.positiveText = ResourceHelper.getString(R.string.ok);
        builder.listener = new ZCustomDialog.ButtonListener() {
            @Override
            public void onPositiveClicked(ZCustomDialog dialog) {
                dialog.dismiss();
                if (finishOnDismiss) {
                    hostActivity.setResult(79);
                    hostActivity.finish();
                }
            }

            @Override
            public void onNegativeClicked(ZCustomDialog dialog) {

            }
        };
        builder.show();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        /*
         * Initialization phase
         */
        hostActivity = getActivity();
        // The view inflated in onCreateView; every findViewById below searches it.
        rootView = getView();

        fragmentArguments = getArguments();
        // Each key is read only when present, so missing keys keep the field defaults. With no
        // arguments at all, amount stays 0.0 and the pay button starts disabled.
        if (fragmentArguments != null) {
            if (fragmentArguments.containsKey("recharge_method_type")) {
                rechargeMethodType = fragmentArguments.getString("recharge_method_type");
            }
            if (fragmentArguments.containsKey("recharge_amount")) {
                rechargeAmount = fragmentArguments.getDouble("recharge_amount");
            }
            if (fragmentArguments.containsKey("wallet")) {
                wallet = (ZWallet) fragmentArguments.getSerializable("wallet");
            }
            // min_recharge_amount is read only when additional_recharge is present, and it
            // overrides recharge_amount because it is read later. For example, recharge_amount 150
            // with min_recharge_amount 200 leaves rechargeAmount at 200.
            if (fragmentArguments.containsKey("additional_recharge")) {
                additionalRecharge = fragmentArguments.getInt("additional_recharge", DEFAULT_VALUE);
                if (fragmentArguments.containsKey("min_recharge_amount")) {
                    rechargeAmount = fragmentArguments.getDouble("min_recharge_amount", DEFAULT_VALUE);
                }
            }
            source = fragmentArguments.getString("source", "");
            // Rounds up and copies the result into amount, so both start equal: 149.2 becomes
            // 150.0 in both fields.
            rechargeAmount = amount = Math.ceil(rechargeAmount);
        }
        // Wallet Recharge header
        SectionHeaderHelper headerHelper = new SectionHeaderHelper(rootView.findViewById(R.id.wallet_recharge_header));
        headerHelper.titleView.setText(ResourceHelper.getStringWithArgs(R.string.payment_wallet_recharge, wallet.getDisplayText()));
        headerHelper.subtitleView.setVisibility(View.GONE);

        // description and wallet filling amount whatever set
        final NitroTextView nitroTextView = rootView.findViewById(R.id.wallet_recharge_page_desc);
        nitroTextView.setText(
                ResourceHelper.getStringWithArgs(R.string.payment_min_recharge_amount,
                        PaymentUtils.formatAmountWithSymbol(wallet.getWallet_currency(), rechargeAmount, wallet.isCurrencySuffix())));

        final ZEditTextFinal rechargeAmountEditText = rootView.findViewById(R.id.wallet_recharge_amount);
        // The field starts with the same rounded amount, formatted without a currency symbol.
        rechargeAmountEditText.setText(PaymentUtils.formatAmount(rechargeAmount));

        // The description is forced visible only when a method type was given; the text is the
        // same as the one set above.
        if (rechargeMethodType != null && rechargeMethodType.length() > 0) {
            nitroTextView.setVisibility(View.VISIBLE);
            nitroTextView.setText(ResourceHelper.getStringWithArgs(R.string.payment_min_recharge_amount,
                    PaymentUtils.formatAmountWithSymbol(wallet.getWallet_currency(), rechargeAmount, wallet.isCurrencySuffix())));
        }
        rechargeAmountEditText.setTextWatcher(new RechargeAmountWatcher(this, rechargeAmountEditText, nitroTextView));

        // Quick-add values are four string resources parsed as doubles. A resource that is not a
        // number would throw NumberFormatException here.
        List<Double> optionList = new ArrayList<Double>();
        optionList.add(Double.valueOf(ResourceHelper.getString(R.string.payment_recharge_100)));
        optionList.add(Double.valueOf(ResourceHelper.getString(R.string.payment_recharge_500)));
        optionList.add(Double.valueOf(ResourceHelper.getString(R.string.payment_recharge_1000)));
        optionList.add(Double.valueOf(ResourceHelper.getString(R.string.payment_recharge_2000)));
        LinearLayout addAmountLayout = rootView.findViewById(R.id.wallet_recharge_add_amount_layout);
        // Removes buttons from any earlier run before adding new ones. A weightSum equal to the
        // count, with weight 1 on each button, splits the row evenly.
        addAmountLayout.removeAllViews();
        addAmountLayout.setWeightSum(optionList.size());

        // creating quick option buttons dynamically
        for (int i = 0; i < optionList.size(); i++) {
            ZUKButton quickAmountItem = new ZUKButton(hostActivity);
            quickAmountItem.setButtonType(1);
            quickAmountItem.setButtonSize(2);
            quickAmountItem.setGradientColor(0);
            // The tag is the button's index into optionList.
            quickAmountItem.setTag(i);

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.weight = 1;
            int marginLeftRight = ResourceHelper.getDimensionPixelOffset(R.dimen.padding_bit_small);
            // Outer edges get no margin and inner edges get padding_bit_small, so with four
            // buttons the gap between neighbours is twice that offset. A single button would take
            // the first-button branch.
            if (i == 0) {
                // First button
                params.setMargins(0, 0, marginLeftRight, 0);
            } else if (i == optionList.size() - 1) {
                // Last button
                params.setMargins(marginLeftRight, 0, 0, 0);
            } else {
                params.setMargins(marginLeftRight, 0, marginLeftRight, 0);
            }
            quickAmountItem.setGravity(Gravity.CENTER);
            quickAmountItem.setLayoutParams(params);
            // Label is "+ " followed by the amount without decimals, in the wallet's currency and
            // affix position.
            quickAmountItem.setButtonPrimaryText("+ " + PaymentUtils.formatAmountWithoutDecimals(wallet.getWallet_currency(), optionList.get(i), wallet.isCurrencySuffix()));
            quickAmountItem.setOnClickListener(new QuickAmountClickListener(this, quickAmountItem, nitroTextView, rechargeAmountEditText));
            addAmountLayout.addView(quickAmountItem);
        }

        // Recharge button with recharge amount.
        payButton = rootView.findViewById(R.id.wallet_recharge_pay);
        payButton.setOnClickListener(new RechargeProceedClickListener(this));
        // Runs only after payButton is assigned, setting its first state from the rounded amount.
        updateButtonState();

        //track recharge page open
        String amountText = String.valueOf(amount);
        String eventSource = source;
        String walletType = wallet.getType();
        AnalyticsEvent.Builder eventBuilder = AnalyticsEvent.builder();
        eventBuilder.eventName = "O2AddMoneyInWalletLoaded";
        eventBuilder.variable1 = amountText;
        eventBuilder.variable2 = walletType;
        eventBuilder.variable6 = eventSource;
        AnalyticsTracker.trackEvent(eventBuilder.build(), "");
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only request code 910 is handled. 999 finishes the host with result 79, 998 shows the
        // cancelled text, 997 shows the message extra, and other result codes do nothing. Both
        // dialogs keep the screen open.
        if (requestCode == 910) {
            if (resultCode == 999) {
                // Close the hosting activity with the recharge result.
                hostActivity.setResult(79);
                hostActivity.finish();
            } else if (resultCode == 998) {
                showMessageDialog(ResourceHelper.getString(R.string.payment_transaction_cancelled), false);
            } else if (resultCode == 997) {
                // Each check guards the next step. A missing data intent, extras bundle or
                // message, or an empty message, shows nothing.
                if (data != null && data.getExtras() != null && data.getExtras().containsKey("message")) {
                    String errorMessage = data.getExtras().getString("message");
                    if (!TextUtils.isEmpty(errorMessage)) {
                        showMessageDialog(errorMessage, false);
                    }
                }
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.zpayments_wallet_recharge, container, false);
    }

    @Override
    public void onDestroy() {
        // Hides the keyboard while hostActivity is still set, then marks the fragment destroyed.
        ViewUtils.hideKeyboard(hostActivity);
        destroyed = true;
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
