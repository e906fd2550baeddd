/*
 * Drives the payment part of checkout. It chooses the label pair and click action for the pay
 * button, routes activity results from payment screens back into the selection and the view, and
 * builds the argument bundles for saved methods, phone verification and payment. refreshUi is the
 * hub: onActivityResultHandled calls it at the end of every path but one, and each
 * primaryClickListener it picks calls back into this presenter. The active flag, set true in the
 * constructor, gates most view calls and the click listeners. Subclasses supply the base bundle
 * and the source names used in each request.
 */
package app.cart.checkout.payment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.library.zomato.ordering.R;
import com.library.zomato.ordering.nitro.menu.MenuSingleton;
import com.zomato.library.payments.banks.ZBank;
import com.zomato.library.payments.cards.ZCard;
import com.zomato.library.payments.paymentmethods.model.data.PaymentMethodType;
import com.zomato.library.payments.paymentmethods.model.data.Subtype;
import com.zomato.library.payments.paymentmethods.model.data.ZUpi;
import com.zomato.library.payments.paymentmethods.view.SelectSavedPaymentMethodsActivity;
import payments.zomato.paymentkit.velsaren.dto.model.ZUPICollect;
import com.zomato.library.payments.wallets.ZWallet;

import app.payments.upi.BasePaymentSelection;
import app.payments.upi.PaymentMethodCallback;
import app.payments.upi.PaymentMethodHandler;
import app.util2.CommonHelpers;
import app.utils.ResourceHelper;

import java.util.HashMap;

/**
 * T must be both the payment-method callback and the PaymentView, so one object receives handler
 * callbacks as well as button and alert updates; S is the selection whose fields the result
 * handler changes.
 */
public abstract class PaymentFlowPresenter<T extends PaymentMethodCallback & PaymentView, S extends BasePaymentSelection> extends PaymentMethodHandler
{
	/**
	 * Same object the constructor passes to the superclass, kept here typed as T so PaymentView
	 * methods need no cast.
	 */
	public T view;
	public S paymentSelection;
	/**
	 * Replaced on each refreshUi call; the host's forwarding listener reads it when the main
	 * button is clicked.
	 */
	public View.OnClickListener primaryClickListener;
	/**
	 * Set when request 910 returns 997, and cleared by either cancellation path; this class only
	 * checks it right before clearing it.
	 */
	public boolean gatewayFailed;
	/**
	 * This class only sets it true, in the constructor; while it is false, the click listeners
	 * ignore clicks, canScroll returns false and most result branches skip view updates.
	 */
	public boolean active;
	
	public abstract Bundle getBaseArguments();
	
	public abstract String getSourceName();
	
	public abstract String getFailureSource();
	
	@Override
	public boolean canScroll()
	{
		return active;
	}
	
	@Override
	public void refreshUi()
	{
		if (!isPaymentValid())
		{
			view.setButtonTexts(ResourceHelper.getString(R.string.order_next), ResourceHelper.getString(R.string.payment_add_payment));
			primaryClickListener = new VoucherClickListener(this);
		}
		// This chain runs after the block above and assigns both texts and the listener on every
		// path, so its result is what remains. With isFreeOrderAllowed returning false, as in this
		// class, every invalid payment ends here with the add-payment label and
		// PayNowClickListener. An invalid payment with total 0.0 falls through only when a
		// subclass allows free orders.
		if (!isPaymentValid() && ((getTotalAmount() > 0.0d) || !isFreeOrderAllowed()))
		{
			view.setButtonTexts(ResourceHelper.getString(R.string.payment_add_payment), "");
			primaryClickListener = new PayNowClickListener(this);
		}
		else if (state.status == 0)
		{
			view.setButtonTexts(ResourceHelper.getString(R.string.order_next), ResourceHelper.getString(R.string.change_payment_method));
			primaryClickListener = new RefreshClickListener(this);
		}
		else
		{
			final String proceedText = getProceedText();
			final String payText = getPayButtonText();
			primaryClickListener = new ProceedClickListener(this);
			view.setButtonTexts(proceedText, payText);
		}
	}
	
	@Override
	public String getSourceString()
	{
		return getSourceName();
	}
	
	/**
	 * Both arguments go to the handler superclass and are also kept as typed fields; active starts
	 * true, so the presenter responds at once.
	 */
	public PaymentFlowPresenter(S selection, T paymentView)
	{
		super(selection, paymentView);
		view = paymentView;
		paymentSelection = selection;
		active = true;
	}
	
	/**
	 * Returning false makes refreshUi treat a zero total with no valid payment as still needing
	 * payment; a subclass can override this to allow free orders.
	 */
	@Override
	public boolean isFreeOrderAllowed()
	{
		return false;
	}
	
	public void onActivityResultHandled(final int requestCode, final int resultCode, final Intent data)
	{
		Bundle resultExtras;
		
		// A saved payment method was picked
		if ((requestCode == 1709) && (resultCode == Activity.RESULT_OK) && (data != null) && (data.getExtras() != null))
		{
			// Each instrument starts as a new empty object, and only the one named by the first
			// matching key is replaced, so setInstruments below always gets six non-null objects.
			// The check order (card, bank, bank transfer, wallet, UPI, generic) decides which key
			// wins if several are present.
			resultExtras = data.getExtras();
			ZCard card = new ZCard();
			ZBank bank = new ZBank(PaymentMethodType.BANK);
			ZWallet wallet = new ZWallet();
			ZUpi upi = new ZUpi();
			ZBank transferBank = new ZBank(PaymentMethodType.BANK_TRANSFER);
			final ZUPICollect velsaRen = new ZUPICollect();
			Subtype subtype;
			
			if (resultExtras.containsKey("saved_card"))
			{
				// The view receives state's needsUpdate and isAvailable, which this method reads
				// but does not assign.
				card = (ZCard)resultExtras.getSerializable("saved_card");
				paymentSelection.needsUpdate = false;
				paymentSelection.isAvailable = true;
				paymentSelection.paymentType = "card";
				if (active)
				{
					view.setLoading(false);
					view.onCardSelected(card, state.needsUpdate, state.isAvailable);
				}
			}
			else if (resultExtras.containsKey("saved_bank"))
			{
				bank = (ZBank)resultExtras.getSerializable("saved_bank");
				paymentSelection.paymentType = "netbanking";
				paymentSelection.needsUpdate = false;
				paymentSelection.isAvailable = true;
				if (active)
				{
					view.setLoading(false);
					view.onBankSelected(bank, state.needsUpdate, state.isAvailable);
				}
			}
			else if (resultExtras.containsKey("bank_transfer"))
			{
				transferBank = (ZBank)resultExtras.getSerializable("bank_transfer");
				paymentSelection.paymentType = "bank_transfer";
				paymentSelection.needsUpdate = false;
				paymentSelection.isAvailable = true;
				if (active)
				{
					view.setLoading(false);
					view.onBankRemoved(transferBank, state.needsUpdate, state.isAvailable);
				}
			}
			else if (resultExtras.containsKey("linked_wallet"))
			{
				wallet = (ZWallet)resultExtras.getSerializable("linked_wallet");
				paymentSelection.paymentType = "wallet";
				paymentSelection.needsUpdate = false;
				paymentSelection.isAvailable = true;
				if (active)
				{
					view.setLoading(false);
					view.onWalletSelected(wallet, state.needsUpdate, state.isAvailable);
				}
			}
			else if (resultExtras.containsKey("upi_data"))
			{
				upi = (ZUpi)resultExtras.getSerializable("upi_data");
				paymentSelection.paymentType = "upi";
				paymentSelection.needsUpdate = false;
				paymentSelection.isAvailable = true;
				if (active)
				{
					view.setLoading(false);
					view.onUpiSelected(upi, state.needsUpdate, state.isAvailable);
				}
			}
			else if (resultExtras.containsKey("generic_payment_method"))
			{
				// Its type string becomes the selection's paymentType. It needs an update on every
				// load except the first, and it counts as available only for the two type strings
				// checked below; for example, "qpay" on a later load gives needsUpdate true and
				// isAvailable true.
				subtype = (Subtype)resultExtras.getSerializable("generic_payment_method");
				paymentSelection.paymentType = subtype.getType();
				paymentSelection.setSubtype(subtype);
				if (paymentSelection.isFirstLoad)
				{
					paymentSelection.needsUpdate = false;
				}
				else
				{
					paymentSelection.needsUpdate = true;
				}
				if (("qpay".equals(subtype.getType())) || ("phonepe_checkout".equals(subtype.getType())))
				{
					paymentSelection.isAvailable = true;
				}
				else
				{
					paymentSelection.isAvailable = false;
				}
				
				if (active)
				{
					view.setLoading(false);
					view.onSubtypeSelected(subtype, state.needsUpdate, state.isAvailable);
				}
			}
			// Runs for any successful pick, even when no key matched; in that case all six
			// instruments are empty objects.
			paymentSelection.setInstruments(bank, card, wallet, upi, transferBank, velsaRen);
			resetPaymentMethodIfNeeded();
		}
		else if ((requestCode == 132) && (resultCode == Activity.RESULT_OK))
		{
			// Resubmits with the extras already stored on the selection.
			submitRequest(paymentSelection.extras);
		}
		else if ((requestCode == 133) && (resultCode == Activity.RESULT_OK))
		{
			// params is the selection's own map, so the recharge amounts put here stay in
			// paymentSelection.extras after submission.
			HashMap<String, String> params = paymentSelection.extras;
			addPaymentMethodId(params);
			if ((data != null) && (data.getExtras() != null))
			{
				Bundle bundle = data.getExtras();
				if (bundle.containsKey("recharge_amount"))
				{
					// Amounts arrive as doubles and go out as strings through formatAmount; a key
					// missing from the result leaves any earlier value in the map as it was.
					params.put("recharge_amount", formatAmount(bundle.getDouble("recharge_amount")));
				}
				if (bundle.containsKey("additional_recharge_amount"))
				{
					params.put("additional_recharge_amount", formatAmount(bundle.getDouble("additional_recharge_amount")));
				}
			}
			submitRequest(params);
		}
		else if ((requestCode == 910) && (active))
		{
			String cardLabel = "";
			// 999 returns before the refreshUi call at the end, so the button state is not rebuilt
			// after onOrderPlaced.
			if (resultCode == 999)
			{
				view.onOrderPlaced(null);
				return;
			}
			// 998 clears any earlier gateway failure, reports the cancellation through both
			// onSubmitRequest and showError, and hides the view.
			if (resultCode == 998)
			{
				String cancelledText = ResourceHelper.getString(R.string.payment_transaction_cancelled);
				view.onSubmitRequest("", cancelledText, "", "", null);
				
				if (gatewayFailed)
				{
					gatewayFailed = false;
				}
				view.showError(ResourceHelper.getString(R.string.payment_transaction_cancelled));
				view.setVisible(false);
			}
			else if (resultCode == 997)
			{
				// message and desc are read only when the bundle has a desc key. An empty message
				// falls back to the generic failure text and a null desc to empty. The retry label
				// names the selected card: card name Work with last four 1234 gives Work(1234).
				gatewayFailed = true;
				
				if (data != null)
				{
					gatewayFailed = true;
					resultExtras = data.getExtras();
					if (resultExtras != null)
					{
						String message;
						String desc;
						if (resultExtras.containsKey("desc"))
						{
							desc = resultExtras.getString("desc");
							message = resultExtras.getString("message");
						}
						else
						{
							message = "";
							desc = "";
						}
						if (TextUtils.isEmpty(message))
						{
							message = ResourceHelper.getString(R.string.order_payment_failed);
						}
						if (desc == null)
						{
							desc = "";
						}
						if ((isCardSelected()) && (state.card != null))
						{
							cardLabel = state.card.getCardName() + "(" + state.card.getLastFourDigits() + ")";
						}
						
						if (active)
						{
							String retryText = TextUtils.isEmpty(cardLabel) ? ResourceHelper.getString(R.string.retry_generic) : ResourceHelper.getStringWithArgs(R.string.order_retry_with_card, cardLabel);
							view.showAlert(message, desc, retryText, ResourceHelper.getString(R.string.order_retry_different_payment_method));
						}
					}
				}
				// These run whether or not data or extras were present, so a bare 997 still hides
				// the view and shows the fixed error text.
				view.setVisible(false);
				view.showError("Gateway failure");
			}
		}
		else if (requestCode == 8667)
		{
			// 8667, 7998 and 105 all go to the same verification handler, while 7997 goes to the
			// UPI handler with this presenter's failure source.
			handleVerificationResult(data);
		}
		else if (requestCode == 7997)
		{
			handleUpiResult(data, getFailureSource());
		}
		else if (requestCode == 7998)
		{
			handleVerificationResult(data);
		}
		else if (requestCode == 106)
		{
			// An OK result counts as success only when payment_status is true, and then track_id
			// is passed on with an empty second argument. Otherwise showError gets the message, or
			// an empty string when there are no extras. This branch runs even when inactive.
			if (resultCode == Activity.RESULT_OK)
			{
				if ((data != null) && (data.getExtras() != null))
				{
					resultExtras = data.getExtras();
					if (resultExtras.getBoolean("payment_status"))
					{
						onVerificationSuccess(resultExtras.getString("track_id"), "");
					}
					else
					{
						showError(resultExtras.getString("message"));
					}
				}
				else
				{
					showError("");
				}
			}
			else if ((resultCode == 0) && (active))
			{
				// Result code 0 is Activity.RESULT_CANCELED, and it is handled the same way as the
				// 998 cancellation above.
				String cancelledText = ResourceHelper.getString(R.string.payment_transaction_cancelled);
				view.onSubmitRequest("", cancelledText, "", "", null);
				
				if (gatewayFailed)
				{
					gatewayFailed = false;
				}
				view.showError(ResourceHelper.getString(R.string.payment_transaction_cancelled));
				view.setVisible(false);
			}
		}
		else if (requestCode == 105)
		{
			handleVerificationResult(data);
		}
		
		// Every path except 999 ends here, so the button labels and primaryClickListener follow
		// the selection just updated.
		refreshUi();
		
	}
	
	/**
	 * Builds the arguments for the saved-methods screen and hands them to the view; does nothing
	 * when inactive.
	 */
	public void openSavedPaymentMethods()
	{
		if (active)
		{
			Bundle bundle = getBaseArguments();
			if (bundle == null)
			{
				bundle = new Bundle();
			}
			bundle.putString("source", getSourceName());
			// sub_total is added only when the amount string is non-null, while sub_total_amount
			// is always added.
			if (getAmountString() != null)
			{
				bundle.putString("sub_total", getAmountString());
			}
			bundle.putDouble("sub_total_amount", getTotalAmount());
			// Unused read of the activity's static value
			int defaultPosition = SelectSavedPaymentMethodsActivity.DEFAULT_POSITION;
			bundle.putString("payment_method_type", paymentSelection.paymentType);
			bundle.putString("payment_method", getPaymentMethodName());
			// The wallet balance is stored as its String.valueOf text, not as a number.
			bundle.putString("payment_method_balance", String.valueOf(getWalletBalance()));
			view.handleArguments(bundle);
		}
	}
	
	/**
	 * Unlike the other bundle builders, this one still calls the view when inactive, passing an
	 * empty bundle.
	 */
	public void openPhoneVerification()
	{
		T paymentView = view;
		Bundle bundle;
		if (active)
		{
			bundle = CommonHelpers.bundleBoolean("PhoneVerificationFragment", true);
			bundle.putInt("res_id",MenuSingleton.instance.resId);
			bundle.putBoolean("display_phone_no", true);
			bundle.putString("source", getSourceName());
			// The country code is parsed only when non-empty; a non-numeric code makes
			// Integer.parseInt throw NumberFormatException, which is not caught here.
			if (!TextUtils.isEmpty(MenuSingleton.instance.phoneCountryCode))
			{
				bundle.putInt("country_isd_code", Integer.parseInt(MenuSingleton.instance.phoneCountryCode));
			}
			bundle.putBoolean("is_phone_verified", MenuSingleton.instance.isPhoneVerified);
			bundle.putString("phone", MenuSingleton.instance.phone);
			bundle.putString("delivery_alias", MenuSingleton.instance.deliveryAlias);
			bundle.putInt("country_id", MenuSingleton.instance.phoneCountryId);
			bundle.putBoolean("ivr_verification_flag", false);
		}
		else
		{
			bundle = new Bundle();
		}
		paymentView.onBundleReceived(bundle);
	}
	
	/**
	 * Called from PayNowClickListener; applies the same sub_total rule as openSavedPaymentMethods,
	 * but sends the bundle to onPaymentCallback.
	 */
	public void proceedToPay()
	{
		if (active)
		{
			Bundle bundle = getBaseArguments();
			if (bundle == null)
			{
				bundle = new Bundle();
			}
			bundle.putString("source", getSourceName());
			if (getAmountString() != null)
			{
				bundle.putString("sub_total", getAmountString());
			}
			bundle.putDouble("sub_total_amount", getTotalAmount());
			view.onPaymentCallback(bundle);
		}
	}
}
