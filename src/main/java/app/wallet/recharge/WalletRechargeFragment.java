/*
 * Drives a wallet top-up screen. onActivityCreated reads the recharge arguments, rounds the
 * minimum up to a whole number, prefills the amount field with it, builds a row of quick-add
 * buttons and wires the pay button. The fragment passes itself to AmountTextWatcher,
 * QuickAmountClickListener and ProceedClickListener, so they share its public fields such as
 * amount, minRechargeAmount, wallet and payButton. updateButtonState decides from amount and
 * minRechargeAmount whether pay is allowed. onActivityResult reacts to request 910 by finishing
 * the host or showing a message dialog.
 */
package app.wallet.recharge;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.ArrayList;

import common.base.analytics.tracking.CoroutineUtils;
import app.ui.base.BaseFragment2;
import app.ui.color.ActivityCleaner;
import app.ui.dialog.CustomDialog;
import payments.zomato.paymentkit.base.PaymentBaseActivity;
import app.util3.PaymentUtils;

import payments.zomato.atoms.PaymentsButtonWithLoader;
import payments.zomato.baseui.atoms.buttons.PaymentsButton;
import payments.zomato.baseui.atoms.textviews.PaymentsTextView;
import payments.zomato.baseui.molecules.inputfields.PaymentsTextInputField;
import payments.zomato.paymentkit.R;
import payments.zomato.paymentkit.wallets.ZWallet;

public class WalletRechargeFragment extends BaseFragment2 {
	public static final int DEFAULT_VALUE = 0;
	public PaymentsButtonWithLoader payButton;
	public ZWallet wallet;
	public boolean destroyed = false;
	public double minRechargeAmount = 0;
	public PaymentBaseActivity hostActivity;
	public View rootView;
	public String rechargeMethodType;
	public Bundle arguments;
	public double amount;

	/**
	 * Enables pay only when amount reaches the minimum and is not zero. For example, a minimum of
	 * 150 with 100 entered stays disabled, and a minimum of 0 with 0 entered also stays disabled.
	 * payButton must already be assigned, so this cannot run before onActivityCreated sets it.
	 */
	public final void updateButtonState() {
		if (amount >= minRechargeAmount && amount != 0) {
			payButton.setEnabled(true);
		} else {
			payButton.setEnabled(false);
		}
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	/**
	 * Builds a one-button dialog on hostActivity, so it needs onActivityCreated to have run first.
	 * OK dismisses it, and when close is true it also finishes the host. The negative action does
	 * nothing.
	 */
	public void showMessageDialog(String message, final boolean close) {
		CustomDialog.MessageDialogBuilder builder = new CustomDialog.MessageDialogBuilder(hostActivity);
		builder.message = message;
		builder.positiveText = getResources().getString(R.string.renamedok);
		builder.listener = new CustomDialog.CustomDialogListener() {

			@Override
			public void onPositiveClick(CustomDialog dialog) {
				dialog.dismiss();
				if (close) {
					hostActivity.finish();
				}
			}

			@Override
			public void onNegativeClick(CustomDialog dialog) {
			}
		};

		builder.build();
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// The host must be a PaymentBaseActivity, or this cast throws ClassCastException.
		hostActivity = (PaymentBaseActivity) getActivity();
		rootView = getView();
		arguments = getArguments();
		if (arguments != null) {
			if (arguments.containsKey("recharge_method_type")) {
				rechargeMethodType = arguments.getString("recharge_method_type");
			}
			if (arguments.containsKey("recharge_amount")) {
				minRechargeAmount = arguments.getDouble("recharge_amount");
			}
			if (arguments.containsKey("wallet")) {
				wallet = (ZWallet) arguments.getSerializable("wallet");
			}
			// When "additional_recharge" is present, "min_recharge_amount" (if supplied) replaces
			// the value read from "recharge_amount".
			if (arguments.containsKey("additional_recharge")) {
				arguments.getInt("additional_recharge", 0);
				if (arguments.containsKey("min_recharge_amount")) {
					minRechargeAmount = arguments.getDouble("min_recharge_amount", 0.0);
				}
			}
			arguments.getString("source", "");
			// Rounds the minimum up and makes it the starting amount too, so 149.2 becomes 150 for
			// both. Without arguments both stay 0 and the pay button starts disabled.
			amount = minRechargeAmount = Math.ceil(minRechargeAmount);
		}

		// Requires the "wallet" argument. With no wallet, wallet is null and this dereference
		// throws.
		hostActivity.setToolbarTitle(getResources().getString(R.string.renamedpayment_wallet_recharge,
				wallet.getDisplayText()));
		final PaymentsTextView desc = (PaymentsTextView) rootView
				.findViewById(R.id.renamedwallet_recharge_page_desc);

		desc.setText(getResources().getString(R.string.renamedpayment_min_recharge_amount,
				PaymentUtils.formatAmountWithSymbol(wallet.getWallet_currency(), minRechargeAmount,
						wallet.isCurrencySuffix())));

		final PaymentsTextInputField amountInput = (PaymentsTextInputField) rootView
				.findViewById(R.id.renamedwallet_recharge_amount);

		amountInput.getEditText().setText(PaymentUtils.formatAmount(minRechargeAmount));
		// Puts the cursor after the prefilled amount so typing appends to it.
		amountInput.getEditText().setSelection(amountInput.getEditText().length());

		// With a non-empty method type the description is forced visible and given the same
		// minimum-amount text again.
		if (rechargeMethodType != null && rechargeMethodType.length() > 0) {
			desc.setVisibility(View.VISIBLE);
			desc.setText(getResources().getString(R.string.renamedpayment_min_recharge_amount,
					PaymentUtils.formatAmountWithSymbol(wallet.getWallet_currency(), minRechargeAmount,
							wallet.isCurrencySuffix())));
		}

		amountInput.getEditText().addTextChangedListener(new AmountTextWatcher(this, amountInput, desc));

		// Quick amounts come from string resources through Double.valueOf, so each resource must
		// hold a parseable number or NumberFormatException is thrown.
		ArrayList<Double> amounts = new ArrayList<Double>();
		amounts.add(Double.valueOf(getResources().getString(R.string.renamedpayment_recharge_100)));
		amounts.add(Double.valueOf(getResources().getString(R.string.renamedpayment_recharge_500)));
		amounts.add(Double.valueOf(getResources().getString(R.string.renamedpayment_recharge_1000)));
		amounts.add(Double.valueOf(getResources().getString(R.string.renamedpayment_recharge_2000)));

		LinearLayout rechargeAmountLayout = (LinearLayout) rootView
				.findViewById(R.id.renamedwallet_recharge_add_amount_layout);
		// Clearing first keeps a repeated call from stacking duplicate buttons. The weight sum
		// equals the button count, so each weight-1 button gets an equal share of the width.
		rechargeAmountLayout.removeAllViews();
		rechargeAmountLayout.setWeightSum(amounts.size());
		for (int i = 0; i < amounts.size(); i++) {
			PaymentsButton amountButton = new PaymentsButton(hostActivity);
			amountButton.setButtonType(1);
			amountButton.setButtonColor(getResources().getColor(R.color.payments_green_500));
			amountButton.setTextSize(getResources().getDimensionPixelSize(R.dimen.payments_five_dips));

			amountButton.setTag(i);
			final int index = i;

			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0,
					LinearLayout.LayoutParams.MATCH_PARENT);
			params.weight = 1;

			int margin = getResources().getDimensionPixelOffset(R.dimen.renamedpadding_bit_small);
			// Outer edges stay flush and each gap between neighbours is two margins wide. With
			// four buttons, button 0 gets only a right margin, 1 and 2 get both, and 3 gets only a
			// left margin.
			if (i == 0) {
				params.setMargins(0, 0, margin, 0);
			} else if (i == (amounts.size() - 1)) {
				params.setMargins(margin, 0, 0, 0);
			} else {
				params.setMargins(margin, 0, margin, 0);
			}
			amountButton.setGravity(Gravity.CENTER);
			amountButton.setLayoutParams(params);

			amountButton.setText("+ "
					+ PaymentUtils.formatAmountWithInteger(wallet.getWallet_currency(), amounts.get(index),
							wallet.isCurrencySuffix()));
			// Each button gets its own listener that holds the fragment, that button, the
			// description and the amount field.
			amountButton.setOnClickListener(new QuickAmountClickListener(this, amountButton, desc,
					amountInput));
			rechargeAmountLayout.addView(amountButton);
		}

		payButton = (PaymentsButtonWithLoader) rootView.findViewById(R.id.renamedwallet_recharge_pay);

		payButton.setOnClickListener(new ProceedClickListener(this));
		// Sets the first state against the prefilled amount, which equals the minimum, so pay
		// starts enabled unless that minimum is 0.
		updateButtonState();
		// Analytics
		CoroutineUtils.trackEvent("SDKAddMoneyInWalletLoaded", String.valueOf(amount), wallet.getType());
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only request 910 is handled. Result 999 reports -1 (Activity.RESULT_OK) and closes the
		// host, 998 shows the cancellation text, and 997 shows the "message" extra only when it is
		// non-empty. Any other result is ignored.
		if (requestCode == 910) {
			if (resultCode == 999) {
				hostActivity.setResult(-1);
				hostActivity.finish();
			} else if (resultCode == 998) {
				showMessageDialog(
						hostActivity.getApplicationContext().getResources()
								.getString(R.string.renamedpayment_transaction_cancelled), false);
			} else if (resultCode == 997 && data != null
					&& data.getExtras() != null && data.getExtras().containsKey("message")) {
				String message = data.getExtras().getString("message");
				if (!TextUtils.isEmpty(message)) {
					showMessageDialog(message, false);
				}
			}
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.renamedzpayments_wallet_recharge, container, false);
	}

	@Override
	public void onDestroy() {
		// Cleans the host and marks the fragment destroyed before the base teardown runs.
		ActivityCleaner.clean(hostActivity);
		destroyed = true;
		super.onDestroy();
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
	}

	@Override
	public boolean onBackPressed() {
		// Analytics
		CoroutineUtils.trackEvent("SDKAddMoneyInWalletBackTapped", String.valueOf(amount),
				wallet.getType());
		// Logs the back tap with the current amount and wallet type, so wallet must be set, and
		// then returns false.
		return false;
	}
}
