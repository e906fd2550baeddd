package app.payments.upi;

import android.text.TextUtils;

import com.library.zomato.ordering.data.LinkPaymentMethod;
import com.library.zomato.ordering.nitro.menu.MenuSingleton;
import com.zomato.library.payments.banks.ZBank;
import com.zomato.library.payments.cards.ZCard;
import com.zomato.library.payments.paymentdetails.DefaultPaymentObject;
import com.zomato.library.payments.paymentdetails.PaymentMethodsDetails;
import com.zomato.library.payments.paymentdetails.UserPreferredPayment;
import com.zomato.library.payments.paymentmethods.model.data.Subtype;
import com.zomato.library.payments.paymentmethods.model.data.ZUpi;
import com.zomato.library.payments.promos.ZVoucher;
import payments.zomato.paymentkit.velsaren.dto.model.ZUPICollect;
import com.zomato.library.payments.wallets.ZWallet;

import app.payments.banks.model.BankListener;
import app.payments.common.PaymentUtils;

import java.util.HashMap;

public abstract class BasePaymentSelection {

	public boolean isActive;
	public boolean isFirstLoad = false;
	public boolean needsUpdate = false;
	public boolean isEnabled = false;
	public boolean isAvailable = true;
	public boolean isPending = false;
	public boolean isLinked = false;
	public String label;
	public PaymentMethodsDetails paymentDetails;

	public ZCard card;
	public ZBank netBank;
	public ZWallet wallet;
	public ZUpi upi;
	public ZBank bankTransfer;
	public ZUPICollect velsaRen;
	public Subtype subtype;
	public ZVoucher voucher;
	public ZWallet zomatoWallet;
	public LinkPaymentMethod linkPaymentMethod;
	public String displayName = "";
	public String paymentType;
	public HashMap<String, String> extras = new HashMap<>();
	public int status = 1;

	/**
	 * Instantiates a new Base payment selection.
	 */
	public BasePaymentSelection() {

	}

	/**
	 * Returns payment Id
	 *
	 * @return paymentId of the instrument
	 */
	public int getPaymentId() {

		// Returns 0 for an unknown type, a missing instrument, and the bank_transfer and subtype
		// types, which have no id here.
		if(paymentType != null) {

			if (paymentType.equalsIgnoreCase("netbanking")) {

				if (netBank != null)
					return netBank.getId();

			} else if (paymentType.equalsIgnoreCase("card")) {

				if (card != null)
					return card.getCardId();

			} else if (paymentType.equalsIgnoreCase("wallet")) {

				if (wallet != null)
					return wallet.getWallet_id();

			} else if (paymentType.equalsIgnoreCase("upi")) {

				if (upi != null)
					return upi.getUpiId();

			} else if (paymentType.equalsIgnoreCase("upi_collect")) {

				if (velsaRen != null) {
					return velsaRen.getVpaID();
				}
			}
		}
		return 0;
	}

	/**
	 * Returns the object of the selected payment method
	 *
	 * @return approproate object for the selected payment
	 */
	public BankListener getSelectedOption() {
		// Checks run in a fixed order, and the card, net banking and wallet checks come first.
		// isUpi also requires upi to be non-null, so a "upi" type with no upi object falls through
		// to null.
		if (isCard()) {
			return card;
		} else if (isNetBanking()) {
			return netBank;
		} else if (isWallet()) {
			return wallet;
		} else if (isUpi()) {
			return upi;
		} else if (isBankTransfer()) {
			return bankTransfer;
		} else if (isVelsaRen()) {
			return velsaRen;
		} else if (isSubtype()) {
			return subtype;
		}
		return null;
	}

	/**
	 * Returns the display name of the active payment method
	 *
	 * @return the display text 2
	 */
	public String getDisplayText2() {

		if (!TextUtils.isEmpty(paymentType)) {

			// The card, netBank, wallet, subtype, bankTransfer and velsaRen branches assume the
			// matching field was set along with paymentType; otherwise they throw a
			// NullPointerException. An velsaRen with no name yields an empty string.
			if (isCard()) {
				return card.getCardName();
			} else if (isNetBanking()) {
				return netBank.getName();
			} else if (isWallet()) {
				return wallet.getDisplayText();
			} else if (isSubtype()) {
				return subtype.getDisplayText();
			} else if (isUpi()) {
				return upi.getDisplayName();
			} else if (isBankTransfer()) {
				return bankTransfer.getName();
			} else if (isVelsaRen()) {
				if (velsaRen.getName() != null) {
					return velsaRen.getName();
				}
			}
		}
		return "";
	}

	/**
	 * Indicate whether NetBanking is selected or not.
	 *
	 * @return the boolean
	 */
	public boolean isNetBanking() {

		if (!TextUtils.isEmpty(paymentType)) {
			return paymentType.equalsIgnoreCase("netbanking");
		}
		return false;
	}

	/**
	 * Indicate whether BankTransfer is selected or not.
	 *
	 * @return the boolean
	 */
	public boolean isBankTransfer() {
		if (!TextUtils.isEmpty(paymentType)) {
			return paymentType.equalsIgnoreCase("bank_transfer");
		}
		return false;
	}

	/**
	 * Indicate whether Card is selected or not.
	 *
	 * @return the boolean
	 */
	public boolean isCard() {
		if (!TextUtils.isEmpty(paymentType)) {
			return paymentType.equalsIgnoreCase("card");
		}
		return false;
	}

	/**
	 * Indicate whether a subtype payment method is selected or not.
	 *
	 * @return the boolean
	 */
	public boolean isSubtype() {
		if (!TextUtils.isEmpty(paymentType)) {
			// Decides which type strings count as subtypes, and is also used by updateFromDetails
			// to build the Subtype.
			return PaymentUtils.isSpecialMethodType(paymentType);
		}
		return false;
	}

	/**
	 * Indicate whether UPI is selected or not.
	 *
	 * @return the boolean
	 */
	public boolean isUpi() {
		// Unlike the other type checks, this one is also false when no upi object has been set.
		return "upi".equalsIgnoreCase(paymentType) && upi != null;
	}

	/**
	 * Indicate whether Upi collect is selected or not
	 *
	 * @return the boolean
	 */
	public boolean isVelsaRen() {

		if (!TextUtils.isEmpty(paymentType)) {
			return paymentType.equalsIgnoreCase("upi_collect");
		}
		return false;
	}

	/**
	 * Indicate whether Wallet is selected or not.
	 *
	 * @return the boolean
	 */
	public boolean isWallet() {
		if (!TextUtils.isEmpty(paymentType)) {
			return paymentType.equalsIgnoreCase("wallet");
		}
		return false;
	}

	/**
	 * Updates the FromDetailsObject
	 *
	 * @param details for the user payment instruments
	 */
	public void updateFromDetails(PaymentMethodsDetails details) {
		/*
		 *   Update Details object.
         */

		this.paymentDetails = details;
		// details must be non-null. The Zomato wallet is stored before the early return so it
		// stays current even without a preferred payment.
		zomatoWallet = details.getZomatoWallet();


		//Return if Preferred Payment isn't there..
		if (details.getUserPreferredPayment() == null) {
			// Without a preferred payment, paymentType, status and the instruments keep their
			// earlier values.
			return;
		}

        /*
         * If null value arrives from backend
         */

		if (details.getUserPreferredPayment().getPaymentCategory() != null
				&& (details.getUserPreferredPayment().getPaymentCategory().equals("third_party_wallets") || details.getUserPreferredPayment().getPaymentCategory()
				.equals("postpaid_wallets"))) {
			paymentType = "wallet";
		} else {
			paymentType = details.getUserPreferredPayment().getPaymentMethodType();
		}

		// Status is copied raw here; the non-subtype branch later refines it through updateStatus.
		status = details.getUserPreferredPayment().getStatus();

		// Subtype payment methods are built from the preferred payment's display data
		if (!TextUtils.isEmpty(paymentType) && PaymentUtils.isSpecialMethodType(paymentType)) {
			Subtype storedSubtype = new Subtype();
			storedSubtype.setDisplayText(details.getUserPreferredPayment().getDisplayText());
			storedSubtype.setImageUrl(details.getUserPreferredPayment().getImageUrl());
			storedSubtype.setSubtitle(details.getUserPreferredPayment().getSubtitle());
			storedSubtype.setDescription(details.getUserPreferredPayment().getDescription());
			storedSubtype.setmSubtitleColor(details.getUserPreferredPayment().getSubtitleColor());
			storedSubtype.setmDescriptionColor(details.getUserPreferredPayment().getDescriptionColor());
			setSubtype(storedSubtype);

			// When Qpay or PhonePe is the preferred wallet, the balance check below is skipped and
			// the method is always available without a refresh.
			boolean switchAvailability = PaymentUtils.isQpayPreferred(details) || PaymentUtils.isPhonePePreferred(details);
			if(switchAvailability){
				//User has Qpay or Phonepe Wallet selected.
				isAvailable = true;
				needsUpdate = false;
				return;
			}

			// A refresh is requested only after the first load has completed.
			if (isFirstLoad) {
				needsUpdate = false;
			} else {
				needsUpdate = true;
			}


			// Assumes getZomatoWallet() returned non-null whenever the preferred payment is a
			// subtype. For example, a balance of 150 against a total of 200 makes the subtype
			// unavailable.
			if (zomatoWallet.getBalance() >= MenuSingleton.instance.totalAmount) {
				isAvailable = true;
			} else {
				isAvailable = false;
			}

		} else {

			//Not a subtype
			if (!TextUtils.isEmpty(paymentType) && details.getUserPreferredPayment().getDefaultPaymentObject() != null) {

				DefaultPaymentObject preferredPaymentObject = details.getUserPreferredPayment().getDefaultPaymentObject();

				ZBank bank = preferredPaymentObject.getBank();
				ZCard card = preferredPaymentObject.getCard();
				ZWallet wallet = preferredPaymentObject.getWallet();
				ZUpi upiApp = preferredPaymentObject.getUpiOption();
				ZUPICollect velsaRen = preferredPaymentObject.getVelsaRen();
				ZBank bankTransfer = preferredPaymentObject.getBankTransferOption();

				// The UPI option is tagged with the backend's raw method type, which can differ
				// from paymentType when the category was mapped to "wallet".
				if(upiApp != null && !TextUtils.isEmpty(details.getUserPreferredPayment().getPaymentMethodType())){
					upiApp.setPaymentType(details.getUserPreferredPayment().getPaymentMethodType());
				}
				setInstruments(bank, card, wallet, upiApp, bankTransfer, velsaRen);

				UserPreferredPayment preferredPayment = details.getUserPreferredPayment();
				// Checks the field rather than the local variable because setInstruments only
				// stores the wallet when paymentType is "wallet".
				if(this.wallet != null) {
					this.wallet.setDescription(preferredPayment.getDescription());
					this.wallet.setDescriptionColor(preferredPayment.getDescriptionColor());
					this.wallet.setSubtitle(preferredPayment.getSubtitle());
					this.wallet.setSubtitleColor(preferredPayment.getSubtitleColor());
				}

				updateStatus(details.getUserPreferredPayment().getStatus());
				needsUpdate = false;
				isAvailable = true;
			}
		}
	}

	/**
	 * Updates Status of selected instrument
	 * <p>
	 * Status 1 = Active
	 * <p>
	 * Status 0 = In Active
	 *
	 * @param mainStatus for the specified instrument
	 */

	public final void updateStatus(int mainStatus) {

		// A zero main status always wins; any other value is replaced by the status of the
		// instrument of the selected type, and status is left unchanged when that one is not set.
		if (mainStatus == 0) {
			status = mainStatus;
		} else {

			if (isCard() && card != null) {
				status = card.getStatus();
			} else if (isNetBanking() && netBank != null) {
				status = netBank.getStatus();
			} else if (isWallet() && wallet != null) {
				status = wallet.getStatus();
			} else if (isUpi()) {
				status = upi.getStatus();
			} else if (isBankTransfer() && bankTransfer != null) {
				status = bankTransfer.getStatus();
			} else if (isVelsaRen() && velsaRen != null) {
				status = velsaRen.getStatus();
			}
		}
	}

	/**
	 * Sets Instruments & status accordingly for the specified instrument
	 *
	 * @param bank          object to be used for getting Bank data
	 * @param card          object to be used for getting Card data
	 * @param wallet        object to be used for getting Wallet data
	 * @param upiOption     object to be used for getting UPI data
	 * @param bankTransfer  object to be used for getting BT data
	 * @param velsaRen    object to be used for getting UPI Collect details
	 */
	public void setInstruments(ZBank bank, ZCard card, ZWallet wallet, ZUpi upiOption, ZBank bankTransfer, ZUPICollect velsaRen) {

		// Throws a NullPointerException if paymentType is null, so callers must set paymentType
		// first; only the instrument matching paymentType is stored and the other arguments are
		// ignored.
		if (paymentType.equalsIgnoreCase("card")) {

			if (this.card != null && card != null) {

				// A card arriving without a tokenization timestamp (0) inherits the stored card's
				// timestamp, but only when both cards carry the same non-null token; otherwise the
				// new card replaces the old one as it is.
				long currentTs = card.getTimeStampOfTokenization();
				long storedTs = this.card.getTimeStampOfTokenization();

				String currentToken = card.getCardToken();
				String storedToken = this.card.getCardToken();

				if (currentTs == 0) {
					if (storedTs != 0) {
						if (currentToken != null && currentToken.equals(storedToken)) {
							card.setTimeStampOfTokenization(storedTs);
						}
					}
				}
			}

			this.card = card;
		} else if (paymentType.equalsIgnoreCase("netbanking")) {
			this.netBank = bank;
		} else if (paymentType.equalsIgnoreCase("wallet")) {
			this.wallet = wallet;
		} else if ("upi".equalsIgnoreCase(paymentType)) {
			this.upi = upiOption;
		} else if ("bank_transfer".equalsIgnoreCase(paymentType)) {
			this.bankTransfer = bankTransfer;
		} else if ("upi_collect".equalsIgnoreCase(paymentType)) {
			this.velsaRen = velsaRen;
		}

		// Passing 1 makes status follow the stored instrument of the selected type.
		updateStatus(1);
	}

	/**
	 * Sets subtype.
	 *
	 * @param subtype the subtype
	 */
	public void setSubtype(Subtype subtype) {
		this.subtype = subtype;
	}
}
