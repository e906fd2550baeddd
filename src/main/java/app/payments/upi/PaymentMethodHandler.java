/*
 * Turns the payment method picked on a checkout screen into a request. It reads the shared
 * BasePaymentSelection state and fills a map of POST parameters in submitPayment, which subclasses
 * send through submitRequest. The map either pays straight from the chosen method or pays from the
 * "self" wallet and recharges the shortfall. Card, wallet-recharge, UPI-app and verification
 * results travel back through the PaymentMethodCallback. The same selection checks drive the
 * button texts, and a background WalletListTask refreshes wallet balances. Subclasses supply
 * amounts, texts, UI redraws and the actual network submission.
 */
package app.payments.upi;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;

import com.library.zomato.ordering.R;
import com.zomato.commons.common.RepositoryNeverInitializedException;
import com.zomato.commons.logging.ZCrashLogger;
import com.zomato.library.payments.cards.ZCard;
import com.zomato.library.payments.verification.data.InitModel;
import com.zomato.library.payments.verification.data.PaymentVerificationCommModel;
import com.zomato.library.payments.wallets.ZWallet;

import app.analytics.AnalyticsTracker;
import app.analytics2.AnalyticsEvent;
import app.zalvorix.callback.AutoScrollCheck;
import app.analytics5.SessionManager;
import app.deeplink.model.AppLink;
import app.network.BaseGsonParser;
import app.payments.common.PaymentConfig;
import app.payments.common.PaymentUtils;
import app.payments.helpers.UpiResponseHelper;
import app.payments.methods.network.SavedPaymentMethodsPresenter;
import app.utils.ResourceHelper;
import app.wallet.task.WalletListTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.TimeUnit;

/**
 * Every selection check reads the state object given to the constructor, and the constructor
 * writes to it at once, so state must never be null.
 */
public abstract class PaymentMethodHandler implements AutoScrollCheck {

    /**
     * Receives results, errors and bundles. checkUpiAppInstalled, openWalletRecharge,
     * fetchWalletBalance and the UPI polling hook call it without a null check, so it must be set
     * before those paths run.
     */
    public PaymentMethodCallback callback;

    /**
     * Holds the selection read by every isXSelected check, the chosen method objects (card,
     * wallet, upi, netBank, bankTransfer, velsaRen, subtype) and zomatoWallet. submitPayment also
     * stores its parameter map here as extras.
     */
    public BasePaymentSelection state;

    /**
     * The wallet fetch currently running, if any. Each new fetchWalletBalance call cancels it
     * before starting another, so only the latest response updates state.
     */
    public WalletListTask walletFetchTask;

    /** What the cart page's callbacks report (checkout shown, a message, a removed coupon); refresh() redraws. */
    public final PaymentState paymentState = new PaymentState();

    /**
     * A plain holder. None of this class's methods read or write these fields.
     */
    public static class PaymentState {
        public boolean checkoutVisible;
        public String message;
        public boolean couponRemoved;
    }

    /** Redraws the payment part of the page from the current state. */
    public void refresh() {
        // Delegates wholly to the subclass's refreshUi.
        refreshUi();
    }

    /** The payment could not complete in time (or the connection went): it is reported as a failed payment. */
    public void onPaymentProcessTimedOut() {
        // Goes through the subclass's showError with the no-internet string rather than calling
        // the callback directly.
        showError(ResourceHelper.getString(R.string.no_internet));
    }

    /**
     * resetState runs during construction, so the displayName, isEnabled and voucher of any state
     * passed in are cleared. paymentType and the selected method objects are kept.
     */
    public PaymentMethodHandler(BasePaymentSelection state, PaymentMethodCallback callback) {
        this.state = state;
        this.callback = callback;
        resetState();
    }

    /**
     * Returns true only when the link has both a package name and a URI, canScroll() is true, and
     * the package manager finds the package; the link is then handed to callback.handleResult. If
     * the package is not found, an error and an analytics event follow and the result is false.
     * Any missing input or a false canScroll() returns false with no message.
     */
    public Boolean checkUpiAppInstalled(AppLink appLink, String trackId) {
        // Starts true and stays true only if getPackageInfo succeeds; NameNotFoundException flips
        // it to false. So true here means the UPI app is installed.
        Boolean hasExceptionOccured = true;
        if (appLink != null && !TextUtils.isEmpty(appLink.getPackageName()) && !TextUtils.isEmpty(appLink.getUri()) && canScroll()) {
            try {
                SessionManager.getInstance().context.getPackageManager().getPackageInfo(appLink.getPackageName(), 0);
            } catch (PackageManager.NameNotFoundException e) {
                hasExceptionOccured = false;
            }
            if (hasExceptionOccured) {
                callback.handleResult(appLink);
                return true;
            } else {
                callback.showError(ResourceHelper.getString(R.string.payment_upi_app_not_available_message));
                AnalyticsEvent.AnalyticsEventBuilder builder = AnalyticsEvent.builder();
                builder.eventName = "UpiAppNotInstalled";
                builder.variable1 = appLink.getPackageName();
                builder.variable1 = trackId;
                AnalyticsTracker.trackEvent(builder.build(), "");
            }
        }
        return false;
    }

    public abstract InitModel createInitModel(String paymentMode, String flowType);

    /**
     * Only the display and voucher fields are reset. The payment type and selected methods stay as
     * they were.
     */
    public void resetState() {
        state.displayName = "";
        state.isEnabled = false;
        state.voucher = null;
    }

    public abstract void prepareRequest(HashMap<String, String> optsMap);

    /**
     * Returns false when paymentType is empty. Otherwise it returns true if any selected method
     * has the data it needs. For example, a selected wallet whose id is 0 makes the wallet check
     * false.
     */
    public boolean isPaymentValid() {
        if (TextUtils.isEmpty(state.paymentType)) {
            return false;
        }
        boolean isCardSelected = isCardSelected() && (state.card != null
                && (state.card.isCardSavedOnlyLocally() || state.card.getCardId() < 1 || state.card.getCardId() > 0));

        boolean isNetbankingSelected = isNetbankingSelected() && (hasNetbankingBank());
        boolean isWalletSelected = isWalletSelected() && (state.wallet != null && state.wallet.getWallet_id() > 0);
        // Cash-on-delivery needs no further data to count as valid.
        boolean isCodSelected = isCodSelected();

        // Since && binds tighter than ||, this reads as (UPI selected and valid) or (VelsaRen
        // selected with a positive VPA id).
        boolean isUpiSelected = (isUpiSelected() && isUpiValid()) || isVelsaRenSelected() &&
                (state.velsaRen != null && state.velsaRen.getVpaID() > 0);

        boolean isBankTransferSelected = (isBankTransferSelected() && hasBankTransferBank());

        return isCardSelected || isNetbankingSelected || isWalletSelected || isCodSelected || isUpiSelected || isBankTransferSelected;
    }

    public abstract double getPayableAmount();

    /**
     * A bank transfer counts only with a non-null bank whose id is above zero.
     */
    public boolean hasBankTransferBank() {
        return state.bankTransfer != null && state.bankTransfer.getId() > 0;
    }

    /**
     * Same rule as for bank transfer: a non-null bank with a positive id.
     */
    public boolean hasNetbankingBank() {
        return state.netBank != null && state.netBank.getId() > 0;
    }

    public boolean isNetbankingSelected() {
        return state.isNetBanking();
    }

    /**
     * Unlike the other checks, this one does not delegate to state. It matches "bank_transfer"
     * ignoring case and also needs a non-null bankTransfer object.
     */
    public boolean isBankTransferSelected() {
        return !TextUtils.isEmpty(state.paymentType)
                && state.paymentType.equalsIgnoreCase("bank_transfer")
                && state.bankTransfer != null;
    }

    public boolean isCardSelected() {
        return state.isCard();
    }

    public boolean isCodSelected() {
        return state.isSubtype();
    }

    public boolean isUpiSelected() {
        return state.isUpi();
    }

    public final boolean isVelsaRenSelected() {
        return state.isVelsaRen();
    }

    public boolean isWalletSelected() {
        return state.isWallet();
    }

    /**
     * The payment type checked here is later sent as payment_method_type or recharge_method_type,
     * so it must be non-empty along with a positive id.
     */
    public boolean isUpiValid() {
        return state.upi != null && state.upi.getUpiId() > 0
                && !TextUtils.isEmpty(state.upi.getPaymentType());
    }

    public abstract double getTotalAmount();

    public abstract boolean isFreeOrderAllowed();

    public abstract void submitRequest(HashMap<String, String> postParams);

    /**
     * Each path ends in one of three ways: submitRequest, openWalletRecharge, or addCardParams,
     * which decides itself whether to submit. When a needed object is missing, the method returns
     * without sending, except for a missing card, which shows an error.
     */
    public void submitPayment() {
        HashMap<String, String> postParams = new HashMap<>();
        // state.extras points at this same map, so keys added later are visible through state.
        state.extras = postParams;

        // only the first matching payment method counts
        boolean isCard = isCardSelected();
        // These flags keep only the first selected method in the order card, netbanking, wallet,
        // COD, UPI, bank transfer, VelsaRen. If state reports both card and wallet, only isCard is
        // true.
        boolean isNetbanking = !isCard && isNetbankingSelected();
        boolean isWallet = !isCard && !isNetbanking && isWalletSelected();
        boolean isCod = !isCard && !isNetbanking && !isWallet && isCodSelected();
        boolean isUpi = !isCard && !isNetbanking && !isWallet && !isCod && isUpiSelected();
        boolean isBankTransfer = !isCard && !isNetbanking && !isWallet && !isCod && !isUpi && isBankTransferSelected();
        boolean isVelsaRen = !isCard && !isNetbanking && !isWallet && !isCod && !isUpi && !isBankTransfer && isVelsaRenSelected();

        // The subclass fills the map first, so any key it sets under the same name (such as
        // payment_method_type) is overwritten below.
        prepareRequest(postParams);

        // The total must be exactly 0.0 and the subclass must allow free orders; a free order
        // skips every method-specific key.
        if (getTotalAmount() == 0 && isFreeOrderAllowed()) {
            // total is 0 and order is free
            submitRequest(postParams);
            return;
        }

        // The self-wallet path needs a pending state and a known self wallet. COD, and the case
        // with no method selected, take this path only when the wallet balance covers the payable
        // amount. Other methods take it regardless and recharge the difference.
        if (state.isPending && state.zomatoWallet != null &&
                (isNetbanking || isCard || isWallet || isUpi || isBankTransfer
                        || (isCod && getPayableAmount() <= state.zomatoWallet.getBalance())
                        || PaymentUtils.isQpayPreferred(state.paymentDetails)
                        || PaymentUtils.isPhonePePreferred(state.paymentDetails)
                        || isVelsaRen
                        || (!isNetbanking && !isCard && !isWallet && !isCod && !isUpi && !isBankTransfer && !isVelsaRen && getPayableAmount() <= state.zomatoWallet.getBalance()))) {
            postParams.put("payment_method_type", "wallet");
            postParams.put("wallet_type", "self");
            postParams.put("payment_method_id", state.zomatoWallet.getWallet_id() + "");

            // Example: payable 500, balance 320 gives a remaining amount of 180, sent as
            // recharge_amount "180.00". A remaining amount of zero or less submits with the self
            // wallet alone.
            double remainingAmount = getPayableAmount() - state.zomatoWallet.getBalance();
            if (remainingAmount > 0) {
                // Payable amount is more than the self wallet balance, recharge the difference
                postParams.put("recharge_amount", formatAmount(remainingAmount));
                postParams.put("recharge", "1");
                // Each branch submits only when its method data is present; otherwise the method
                // returns with the map partly filled and nothing sent.
                if (isNetbanking) {
                    if (hasNetbankingBank()) {
                        postParams.put("recharge_method_type", "netbanking");
                        addPaymentMethodId(postParams);
                        submitRequest(postParams);
                    }
                } else if (isCard) {
                    if (state.card != null) {
                        postParams.put("recharge_method_type", "card");
                        addCardParams(postParams, state.card);
                    } else {
                        refreshView();
                        if (callback != null) {
                            callback.showError(ResourceHelper.getString(R.string.card_error_not_found));
                        }
                    }
                } else if (isWallet && state.wallet != null && !TextUtils.isEmpty(state.wallet.getmWalletType())) {
                    postParams.put("recharge_method_type", state.wallet.getmWalletType());
                    // The wallet balance is compared with the remaining amount, not the full
                    // payable. Example: remaining 180, wallet balance 100 gives
                    // min_recharge_amount 80, and the recharge screen opens instead of a submit.
                    // Postpaid wallets skip this check.
                    if (state.wallet.getBalance() < remainingAmount && !state.wallet.getmWalletType().equals("postpaid_wallet")) {
                        // User selected a wallet, with value less than current order value
                        addPaymentMethodId(postParams);
                        postParams.put("additional_recharge", "1");
                        Bundle bundle = new Bundle();
                        bundle.putDouble("min_recharge_amount", remainingAmount - state.wallet.getBalance());
                        bundle.putInt("additional_recharge", 1);
                        openWalletRecharge(remainingAmount, bundle);
                    } else {
                        // user selected wallet which is sufficient for this order
                        addPaymentMethodId(postParams);
                        postParams.put("additional_recharge", "0");
                        submitRequest(postParams);
                    }
                } else if (isUpi) {
                    if (isUpiValid()) {
                        postParams.put("recharge_method_type", state.upi.getPaymentType());
                        addPaymentMethodId(postParams);
                        submitRequest(postParams);
                    }
                } else if (isBankTransfer) {
                    if (hasBankTransferBank()) {
                        postParams.put("recharge_method_type", "bank_transfer");
                        addPaymentMethodId(postParams);
                        submitRequest(postParams);
                    }
                } else if (isCod && PaymentUtils.isQpayPreferred(state.paymentDetails)) {
                    postParams.put("recharge_method_type", "qpay");
                    addPaymentMethodId(postParams);
                    submitRequest(postParams);
                } else if (isCod && PaymentUtils.isPhonePePreferred(state.paymentDetails)) {
                    postParams.put("recharge_method_type", "phonepe_checkout");
                    addPaymentMethodId(postParams);
                    submitRequest(postParams);
                } else if (isVelsaRen) {
                    postParams.put("recharge_method_type", "upi_collect");
                    addPaymentMethodId(postParams);
                    submitRequest(postParams);
                }
            } else {
                // self wallet balance covers the payable amount
                submitRequest(postParams);
            }

        } else if (isNetbanking) {
            // The payment type is added even for a zero payable. The bank id is added, and a
            // submit happens, only when something is payable and a bank is chosen.
            addPaymentMethodType(postParams);
            if (getPayableAmount() > 0) {
                if (hasNetbankingBank()) {
                    addPaymentMethodId(postParams);
                    submitRequest(postParams);
                }
            } else {
                submitRequest(postParams);
            }
        } else if (isCard) {
            addPaymentMethodType(postParams);
            if (getPayableAmount() > 0) {
                if (state.card != null) {
                    addCardParams(postParams, state.card);
                } else {
                    refreshView();
                    if (callback != null) {
                        callback.showError(ResourceHelper.getString(R.string.card_error_not_found));
                    }
                }
            } else {
                submitRequest(postParams);
            }
        } else if (isWallet) {
            // Returns silently when there is no wallet or its id is not positive.
            if (state.wallet == null || state.wallet.getWallet_id() <= 0) {
                return;
            }
            ZWallet wallet = state.wallet;
            // equals is called on the wallet type, so the selected wallet must carry a non-null
            // type.
            if (wallet.getmWalletType().equals("postpaid_wallet")) {
                postParams.put("payment_method_type", "postpaid_wallet");
            } else {
                addPaymentMethodType(postParams);
            }
            postParams.put("wallet_type", wallet.getType());
            double paybleAmount = getPayableAmount();
            if (paybleAmount > 0) {
                double balance = wallet.getBalance();
                // Example: payable 250, balance 100 gives a recharge amount of 150, sent as
                // "150.00". The recharge screen opens, and the method returns without submitting.
                if (balance < paybleAmount && !wallet.getmWalletType().equals("postpaid_wallet")) {
                    double rechargeAmount = paybleAmount - balance;
                    postParams.put("recharge_amount", formatAmount(rechargeAmount));
                    postParams.put("recharge", "1");
                    postParams.put("recharge_method_type", state.wallet.getType());
                    openWalletRecharge(rechargeAmount, new Bundle());
                    return;
                }
                addPaymentMethodId(postParams);
                submitRequest(postParams);
            } else {
                submitRequest(postParams);
            }
        } else if (isUpi && isUpiValid()) {
            postParams.put("payment_method_type", state.upi.getPaymentType());
            addPaymentMethodId(postParams);
            submitRequest(postParams);
        } else if (isCod) {
            // COD gets a payment_method_id only when qpay or PhonePe is preferred in
            // paymentDetails.
            if (PaymentUtils.isQpayPreferred(state.paymentDetails) || PaymentUtils.isPhonePePreferred(state.paymentDetails)) {
                addPaymentMethodId(postParams);
            }
            postParams.put("payment_method_type", state.paymentType);
            submitRequest(postParams);
        } else if (isBankTransfer && hasBankTransferBank()) {
            postParams.put("payment_method_type", state.paymentType);
            addPaymentMethodId(postParams);
            submitRequest(postParams);
        } else if (isVelsaRen) {
            postParams.put("payment_method_type", "upi_collect");
            addPaymentMethodId(postParams);
            submitRequest(postParams);
        }
    }

    /**
     * Locale.US keeps a dot as the decimal separator whatever the device locale. Two decimals are
     * rounded, so 180.456 becomes "180.46".
     */
    public String formatAmount(double amount) {
        return String.format(Locale.US, "%.2f", amount);
    }

    /**
     * Reads state.wallet straight away, so a wallet must be selected. Keys the caller already put
     * in the bundle are kept. The bundle reaches the callback only when canScroll() is true.
     */
    public void openWalletRecharge(double amount, Bundle bundle) {
        bundle.putString("recharge_method_type", state.wallet.getType());
        bundle.putDouble("recharge_amount", amount);
        bundle.putSerializable("wallet", state.wallet);
        bundle.putBoolean("ExternalWalletRechargeFragment", true);
        bundle.putString("amount", getAmountString());
        bundle.putString("source", getSourceString());
        if (canScroll()) {
            callback.handleResultBundle(bundle);
        }
    }

    public abstract String getSourceString();

    public abstract String getAmountString();

    /**
     * There are three outcomes: submit with the saved card id, submit with the card token and name
     * under id "0", or, for a card needing recache, add the token and vault and send an analytics
     * bundle without submitting.
     */
    public void addCardParams(HashMap<String, String> postParams, ZCard card) {
        boolean isRetainCard = card.isRetainCard() == 1;
        boolean isRecache = card.isRecache();
        boolean isRecentlyTokenized = false;
        long timestamp = card.getTimeStampOfTokenization();
        // A timestamp of 0 means no tokenization time is recorded. Otherwise the card is recent
        // when fewer than 15 minutes have passed; for example, tokenized 10 minutes ago counts as
        // recent.
        if (timestamp != 0) {
            isRecentlyTokenized = TimeUnit.MILLISECONDS.toMinutes(System.currentTimeMillis() - timestamp) < 15;
        }

        // A recently tokenized card, or one not marked for recache, is submitted now. The else
        // branch is reached only when recache is true and the card is not recent.
        if (isRecentlyTokenized || !isRecache) {
            // If the saved Card is to be retained, then we send the saved cardId along with retain: true to pick the saved card
            if (isRetainCard) {
                postParams.put("payment_method_id", String.valueOf(card.getCardId()));
                if (!TextUtils.isEmpty(card.getFirstSixDigits())) {
                    postParams.put("card_first_six_digits", card.getFirstSixDigits());
                }
                submitRequest(postParams);
            } else {
                postParams.put("payment_method_id", "0");
                // In this branch isRetainCard() is not 1, and its int value is sent as text.
                postParams.put("retain_card", card.isRetainCard() + "");
                postParams.put("card_token", card.getCardToken());
                postParams.put("card_name", card.getCardName());
                try {
                    // If the repository was never initialized, the vault key is left out and the
                    // request is still submitted.
                    postParams.put("vault", SavedPaymentMethodsPresenter.getInstance().getPaymentSessionId());
                } catch (RepositoryNeverInitializedException e) {
                    e.printStackTrace();
                }
                if (!TextUtils.isEmpty(card.getFirstSixDigits())) {
                    postParams.put("card_first_six_digits", state.card.getFirstSixDigits());
                }
                submitRequest(postParams);
            }

        } else {
            // Because of the condition above, the card always needs recache here, so the inner
            // check always passes. This path fills the map and sends card details to
            // callback.sendAnalytics but never calls submitRequest.
            addPaymentMethodId(postParams);
            if (!TextUtils.isEmpty(state.card.getFirstSixDigits())) {
                postParams.put("card_first_six_digits", state.card.getFirstSixDigits());
            }

            if (card.isRecache()) {
                postParams.put("card_token", state.card.getCardToken());
                postParams.put("vault", state.card.getVault());
                Bundle bundle = new Bundle();
                bundle.putInt("card_id", card.getCardId());
                bundle.putString("card_token", card.getCardToken());
                bundle.putString("card_name", card.getCardName());
                bundle.putString("last_four_digits", card.getLastFourDigits());
                bundle.putSerializable("vault", card.getVault());
                bundle.putString("amount", getAmountString());
                bundle.putString("source", getSourceString());

                if (callback != null) {
                    callback.sendAnalytics(bundle);
                }
            }
        }
    }

    public abstract void refreshView();

    public abstract boolean shouldRefresh();

    /**
     * Clears displayName for a COD selection unless its subtype is qpay or PhonePe checkout, or
     * this is the first load. It then clears isPending and redraws only if the subclass asks.
     */
    public void resetPaymentMethodIfNeeded() {
        if (isCodSelected() && !PaymentUtils.isQpaySubtype(state.subtype) && !(state.subtype != null && "phonepe_checkout".equals(state.subtype.getType())) && !state.isFirstLoad) {
            state.displayName = "";
        }
        // Reads as (voucher present and enabled) or (pending with COD selected); either way
        // isPending becomes false.
        if (state.voucher != null && state.isEnabled
                || state.isPending && isCodSelected()) {
            state.isPending = false;
        }
        if (shouldRefresh()) {
            refreshView();
        }
    }

    /**
     * Checks netbanking before card, which differs from submitPayment's card-first order. The
     * object for the matching type is read without a null check, so callers must ensure it exists.
     */
    public void addPaymentMethodId(HashMap<String, String> postParams) {
        if (isNetbankingSelected()) {
            postParams.put("payment_method_id", String.valueOf(state.netBank.getId()));
        } else if (isCardSelected()) {
            postParams.put("payment_method_id", String.valueOf(state.card.getCardId()));
        } else if (isWalletSelected()) {
            postParams.put("payment_method_id", String.valueOf(state.wallet.getWallet_id()));
        } else if (isUpiSelected()) {
            postParams.put("payment_method_id", String.valueOf(state.upi.getUpiId()));
        } else if (isBankTransferSelected()) {
            postParams.put("payment_method_id", String.valueOf(state.bankTransfer.getId()));
        } else if (PaymentUtils.isQpayPreferred(state.paymentDetails)) {
            // Qpay and PhonePe preferences send "0" as the id, since no saved method is involved.
            postParams.put("payment_method_id", "0");
        } else if (PaymentUtils.isPhonePePreferred(state.paymentDetails)) {
            postParams.put("payment_method_id", "0");
        } else if (isVelsaRenSelected()) {
            postParams.put("payment_method_id", String.valueOf(state.velsaRen.getVpaID()));
        }
    }

    /**
     * Flattens the result extras into a string map and serializes it as JSON. Bundle.getString
     * returns the default for non-string values, so those are sent as "". With no extras the JSON
     * string stays empty.
     */
    public void handleUpiResult(Intent data, String deeplink) {
        String bundleString = "";
        Bundle bundle = data != null ? data.getExtras() : null;
        if (bundle != null) {
            HashMap<String, String> resultMap = new HashMap<>();
            for (String key : bundle.keySet()) {
                String value = bundle.getString(key, "");
                if (value == null) {
                    value = "";
                }
                resultMap.put(key, value);
            }
            bundleString = BaseGsonParser.gson.toJson(resultMap);
        }
        // The UPI result is answered through this handler's own verification hooks.
        PaymentInitListener paymentInitListener = new PaymentInitListener() {
            @Override
            public void onVerificationSuccess(String orderId, String message) {
                PaymentMethodHandler.this.onVerificationSuccess(orderId, message);
            }

            @Override
            public void showError(String message) {
                PaymentMethodHandler.this.showError(message);
            }

            /**
             * A pending UPI payment is not paid yet: the verification screen polls its status, and
             * its result (request 105, the cart's verification) counts only when the server says so.
             */
            @Override
            public void createAndProceedToStatusPolling(String orderId, String message) {
                callback.onInitModelLoaded(createInitModel(orderId, message), 105);
            }
        };
        // Both branches make the same call, so the response is processed whenever a deeplink is
        // present, even with an empty JSON string.
        if (!bundleString.isEmpty() && !TextUtils.isEmpty(deeplink)) {
            UpiResponseHelper.processUpiResponse(deeplink, bundleString, paymentInitListener, "upi");
        } else if (!TextUtils.isEmpty(deeplink)) {
            UpiResponseHelper.processUpiResponse(deeplink, bundleString, paymentInitListener, "upi");
        }
        // The analytics event is sent only with a deeplink and records the raw JSON, including an
        // empty one.
        if (!TextUtils.isEmpty(deeplink)) {
            AnalyticsEvent.AnalyticsEventBuilder builder = AnalyticsEvent.builder();
            builder.eventName = "upi_response";
            builder.variable1 = deeplink;
            builder.variable2 = bundleString;
            AnalyticsTracker.trackEvent(builder.build(), "");
        }
    }

    public abstract String getDisplayAmount();

    public abstract String getFreeOrderText();

    public abstract String getPlaceOrderText();

    /**
     * Does nothing unless the extras contain "comm_model". A model with a true status calls
     * onVerificationSuccess with its track id and landing page. A false status calls showError
     * with the model's message, and a null model calls showError with "".
     */
    public void handleVerificationResult(Intent data) {
        if (data != null && data.getExtras() != null && data.getExtras().containsKey("comm_model")) {
            PaymentVerificationCommModel model = (PaymentVerificationCommModel) data.getExtras().get("comm_model");
            if (model != null && model.getStatus()) {
                onVerificationSuccess(model.getTrackId(), model.getLandingPage());
            } else {
                showError(model != null ? model.getMessage() : "");
            }
        }
    }

    public abstract void showError(String error);

    public abstract void onVerificationSuccess(String trackId, String landingPage);

    /**
     * Leaves the map unchanged when the type is empty, so any value prepareRequest set under this
     * key survives.
     */
    public void addPaymentMethodType(HashMap<String, String> postParams) {
        if (!TextUtils.isEmpty(state.paymentType)) {
            postParams.put("payment_method_type", state.paymentType);
        }
    }

    /**
     * Stores the track id in displayName and redraws.
     */
    public void setTrackId(String trackId) {
        state.displayName = trackId;
        refreshView();
    }

    /**
     * Clears the same fields as resetState, then redraws.
     */
    public void clearSelection() {
        state.isEnabled = false;
        state.voucher = null;
        state.displayName = "";
        refreshView();
    }

    public abstract void refreshUi();

    public void fetchWalletBalance(ZWallet wallet) {
        if (wallet == null) {
            return;
        }

        // Only one id, the given wallet's, is requested.
        String walletIdsToPass = "" + wallet.getWallet_id();

        if (walletIdsToPass.trim().length() < 1) {
            // No ids to pass
            return;
        }

        // Cancelling here means a slow earlier fetch cannot overwrite state after a newer one
        // starts.
        if (walletFetchTask != null) {
            walletFetchTask.cancel(true);
        }

        walletFetchTask = new WalletListTask() {
            @Override
            public void onStart() {}

            @Override
            public void onEmpty() {
                if (canScroll()) {
                    callback.setProgressVisible(false);
                    refreshUi();
                }
            }

            @Override
            public void onFinish() {}

            @Override
            public void onWalletsLoaded(ArrayList<ZWallet> arrayList) {
                if (arrayList != null) {
                    // For a selected wallet, state is updated only when the first returned wallet
                    // has the selected id. The fresh object takes over the old one's subtitle and
                    // description fields before replacing it, so those display values survive the
                    // refresh.
                    if (isWalletSelected()) {
                        if (state.wallet != null && arrayList.size() >= 1 && (arrayList.get(0).getWallet_id() == state.wallet.getWallet_id())) {
                            state.paymentType = "wallet";
                            state.needsUpdate = false;
                            state.isAvailable = true;
                            arrayList.get(0).setSubtitle(state.wallet.getSubtitle());
                            arrayList.get(0).setSubtitleColor(state.wallet.getSubtitleColor());
                            arrayList.get(0).setDescription(state.wallet.getDescription());
                            arrayList.get(0).setDescriptionColor(state.wallet.getDescriptionColor());
                            state.wallet = arrayList.get(0);
                            if (canScroll()) {
                                callback.onWalletSelected(arrayList.get(0), state.needsUpdate, state.isAvailable);
                                callback.setProgressVisible(false);
                                refreshUi();
                            }
                        }
                    } else {
                        // case for self
                        if (arrayList.size() >= 1 && "self".equals(wallet.getType()) && (state.wallet != null) && (arrayList.get(0).getWallet_id() == state.wallet.getWallet_id())) {
                            state.zomatoWallet = arrayList.get(0);
                        }
                    }
                }
            }
        };

        walletFetchTask.cityId = PaymentConfig.getInstance().type;

        walletFetchTask.walletIds = walletIdsToPass;
        try {
            // Runs on the shared thread pool. If the pool rejects the task, it is logged and no
            // callback fires, so this method does not hide the progress indicator.
            walletFetchTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        } catch (RejectedExecutionException e) {
            ZCrashLogger.logException(e);
        }
    }

    /**
     * COD or a zero total comes first; for example, a zero total with a card selected still shows
     * the place-order text. An empty string is returned when nothing matches or when the selected
     * card or wallet is null.
     */
    public String getPayButtonText() {
        double totalAmount = getTotalAmount();
        if (isCodSelected() || totalAmount == 0) {
            return getFreeOrderText() == null ? ResourceHelper.getString(R.string.tap_to_place_order) : getFreeOrderText();
        } else if (isCardSelected()) {
            ZCard card = state.card;
            if (card != null) {
                // card is saved only locally or has no saved id yet
                boolean isNewCard = card.isCardSavedOnlyLocally() || (card.getCardId() < 1);
                if (card.isRecache() && !isNewCard) {
                    return ResourceHelper.getString(R.string.enter_cvv_next);
                } else if (isNewCard) {
                    return ResourceHelper.getString(R.string.tap_to_make_payment);
                } else {
                    return ResourceHelper.getString(R.string.tap_to_complete_payment);
                }
            }
        } else if (isNetbankingSelected()) {
            return ResourceHelper.getString(R.string.enter_nb_details_next_step);
        } else if (isWalletSelected()) {
            ZWallet wallet = state.wallet;
            if (wallet != null) {
                // Uses the total amount, not the payable amount, to decide whether money must be
                // added; postpaid wallets never need it.
                if (totalAmount > wallet.getBalance() && !wallet.getmWalletType().equals("postpaid_wallet")) {
                    return ResourceHelper.getString(R.string.add_money_next_step);
                } else {
                    return ResourceHelper.getString(R.string.tap_to_complete_payment);
                }
            }
        } else if (isBankTransferSelected()) {
            return ResourceHelper.getString(R.string.order_bank_transfer_button_text);
        } else if (isUpiSelected()) {
            return ResourceHelper.getString(R.string.payment_upi_complete_payment);
        }
        return "";
    }

    /**
     * COD shows pay-on-delivery with the display amount. With a positive total, only card,
     * netbanking and a wallet with display text get a named mode; UPI and the rest fall back to
     * the generic proceed text. A zero or negative total shows the subclass place-order text or a
     * default.
     */
    public String getProceedText() {
        double totalAmount = getTotalAmount();

        String pay = getDisplayAmount();

        if (isCodSelected()) {
            return String.format(ResourceHelper.getString(R.string.pay_on_delivery), pay);
        } else if (totalAmount > 0) {
            String paymentMode = "";
            if (isCardSelected()) {
                paymentMode = ResourceHelper.getString(R.string.card);
            } else if (isNetbankingSelected()) {
                paymentMode = ResourceHelper.getString(R.string.netbanking);
            } else if (isWalletSelected() && (state.wallet != null && state.wallet.getDisplayText() != null)) {
                paymentMode = state.wallet.getDisplayText();
            }
            return !TextUtils.isEmpty(paymentMode) ? String.format(ResourceHelper.getString(R.string.proceed_to_pay_with), pay, paymentMode) : String.format(ResourceHelper.getString(R.string.proceed_to_pay), pay);
        } else {
            return TextUtils.isEmpty(getPlaceOrderText()) ? ResourceHelper.getString(R.string.place_order) : getPlaceOrderText();
        }
    }

    /**
     * Uses the same priority as submitPayment and returns null when the type is empty or nothing
     * matches, so callers must cast and null-check.
     */
    public Object getSelectedPaymentMethod() {
        if (!TextUtils.isEmpty(state.paymentType)) {
            if (isCardSelected()) {
                return state.card;
            } else if (isNetbankingSelected()) {
                return state.netBank;
            } else if (isWalletSelected()) {
                return state.wallet;
            } else if (isCodSelected()) {
                return state.subtype;
            } else if (isUpiSelected()) {
                return state.upi;
            } else if (isBankTransferSelected()) {
                return state.bankTransfer;
            } else if (isVelsaRenSelected()) {
                return state.velsaRen;
            }
        }
        return null;
    }

    /**
     * Only a selected wallet gives a non-zero balance, and state.wallet must then be non-null.
     * Every other case returns 0.
     */
    public double getWalletBalance() {
        if (!TextUtils.isEmpty(state.paymentType)) {
            if (isCardSelected()) {
                return 0;
            } else if (isNetbankingSelected()) {
                return 0;
            } else if (isWalletSelected()) {
                return state.wallet.getBalance();
            } else if (isCodSelected()) {
                return 0;
            } else if(isUpiSelected()) {}
        }
        return 0;
    }


    public abstract int getSelectedCount();

    /**
     * Returns whatever state.getPaymentId() yields, unchanged.
     */
    public int getPaymentMethodCount() {
        return state.getPaymentId();
    }

    public String getPaymentMethodName() {
        return state.getDisplayText2();
    }
}
