/*
 * Drives the cart payment screen, leaving the request code, user and base parameters, state
 * restoring and refreshView2 to a subclass. initialize restores saved state, marks the presenter
 * started and calls refreshView. refreshView turns the current selection into form fields and
 * starts a CyraTixResponseHandler task to fetch the cart. submitRequest posts the purchase through
 * a PurchaseCallbackBase task whose callbacks, each guarded by active, act on the returned status:
 * they open a checkout screen, show bank-transfer details, show an error or apply the landing
 * page. Landing pages are kept in purchaseKey and shown after refreshView2.
 */
package app.cyratix.payment;

import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;

import com.application.zomato.R;
import com.application.zomato.red.data.NitroRedCartData;
import com.application.zomato.red.data.PurchaseOrder;
import com.zomato.commons.helpers.Strings;
import com.zomato.library.payments.banks.ZBank;
import com.zomato.library.payments.paymentdetails.BillInfo;
import com.zomato.library.payments.verification.data.BankVerificationIM;
import com.zomato.library.payments.verification.data.InitModel;

import app.cart.checkout.payment.PaymentFlowPresenter;
import app.location.CurrencyFormatter;
import app.payments.common.PaymentUtils;
import app.utils.CollectionUtils;
import app.utils.ResourceHelper;
import app.purchase.PurchaseCallbackBase;

import java.util.HashMap;

import okhttp3.FormBody;

public abstract class CartPaymentPresenter<S extends CyraTixPaymentData> extends PaymentFlowPresenter<CartPaymentView, S> {

    public String errorMessage;
    /**
     * Set to true only at the end of initialize, after restoreSavedState, and never cleared here.
     */
    public boolean started = false;

    public CartPaymentPresenter(CartPaymentView view, S state) {
        super(state, view);
    }

    public void initialize(Bundle bundle) {
        active = true;
        // Credits start off on each initialize; refreshView sends the credits flag only if the
        // restored state sets it again.
        paymentSelection.applyZomatoCredits = false;
        restoreSavedState(bundle);
        started = true;
        refreshView();
    }

    public abstract void restoreSavedState(Bundle intent);

    @Override
    public void submitRequest(HashMap<String, String> data) {
        // The no-argument prepareRequest is a subclass hook, separate from prepareRequest(HashMap)
        // below.
        prepareRequest();

        // The VAT number is added only when present; an empty one leaves the field out of the
        // purchase form.
        if (active && paymentSelection != null && paymentSelection.user != null && !TextUtils.isEmpty(paymentSelection.user.getVatNumber())) {
            data.put("vat_number", paymentSelection.user.getVatNumber());
        }

        PurchaseCallbackBase purchaseCallback = new PurchaseCallbackBase() {

            @Override
            public void onCancelled() {
                if (active) {
                    view.setVisible(false);
                    // A cancelled purchase hides the progress and asks the view to retry.
                    view.onRetry();
                }
            }

            @Override
            public void onOrderReceived(PurchaseOrder orderData) {
                if (active) {
                    // Hides the progress unless another screen takes over the flow
                    boolean shouldClose = false;
                    if ("pending".equalsIgnoreCase(orderData.getStatus())) {
                        // The landing page of a pending order is saved as purchaseKey, which
                        // onVerificationSuccess uses when verification returns an empty response.
                        paymentSelection.purchaseKey = orderData.getLandingPage();

                        // Status matches ignore case, but the flow type must be exactly
                        // bank_transfer. The bank image falls back to an empty string when
                        // state.bankTransfer is null.
                        if ("bank_transfer".equals(orderData.getFlowType())) {
                            if (active) {
                                ZBank bank = state.bankTransfer;
                                String bankImageUrl = bank != null ? bank.getImageUrl() : "";
                                view.onBankVerificationResult(BankVerificationIM.get(orderData.getTrackID(), orderData.getMessage(), bankImageUrl, orderData.getBankTransferDetails(), orderData.getLandingPage()), 8667);
                            }
                            shouldClose = true;
                        } else if (!Strings.isBlank(orderData.getCheckoutURL()) && !Strings.isBlank(orderData.getResponseURL())) {
                            Bundle bundle = new Bundle();
                            bundle.putString("track_id", orderData.getTrackID());
                            bundle.putString("checkout_url", orderData.getCheckoutURL());
                            bundle.putString("response_url", orderData.getResponseURL());
                            bundle.putString("amount", getAmountString());
                            bundle.putString("source", "gold_cart_page");

                            // The title follows the selected method, checked as card, then banks,
                            // then wallet with its display text; with none of these the bundle has
                            // no title.
                            if (isCardSelected()) {
                                bundle.putString("title", ResourceHelper.getString(R.string.card));
                            } else if (isNetbankingSelected()) {
                                bundle.putString("title", ResourceHelper.getString(R.string.banks));
                            } else if (isWalletSelected()) {
                                bundle.putString("title", ResourceHelper.getStringWithArgs(R.string.wallet, state.wallet != null && state.wallet.getDisplayText() != null ? state.wallet.getDisplayText() : ""));
                            }
                            view.openScreen(bundle);
                        } else {
                            shouldClose = true;
                        }
                    } else if ("failed".equalsIgnoreCase(orderData.getStatus())
                            || "failure".equalsIgnoreCase(orderData.getStatus())) {
                        showErrorMessage(orderData.getMessage());
                        shouldClose = true;
                    } else if ("success".equalsIgnoreCase(orderData.getStatus())) {
                        // Success leaves the progress visible and shows the landing page through
                        // applyLandingPage.
                        applyLandingPage(orderData.getLandingPage());
                    } else {
                        shouldClose = true;
                    }

                    if (shouldClose && view != null)
                        view.setVisible(false);
                }
            }

            @Override
            public void onFailed() {
                if (active) {
                    // A failed request disables the button and sets the view visible.
                    view.setButtonEnabled(false);
                    view.setVisible(true);
                }
            }
        };
        // The purchase task runs on the thread pool, so it can run alongside a cart refresh task.
        FormBody.Builder builder = CurrencyFormatter.toFormBody(data);
        int requestCode = getRequestCode();
        purchaseCallback.requestBody = builder;
        // The request code is set before execution starts, so the background request sees it.
        purchaseCallback.requestCode = requestCode;
        purchaseCallback.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Bundle[0]);
    }

    public abstract void onPaymentResult(String transactionID, String subscriptionId);

    @Override
    public void showError(String error) {
        showErrorMessage(error);
    }

    @Override
    public void onVerificationSuccess(String verificationType, String response) {
        // An empty verification response falls back to the purchaseKey saved from the pending
        // order.
        applyLandingPage(TextUtils.isEmpty(response) ? paymentSelection.purchaseKey : response);
    }

    @Override
    public void setTrackId(String trackId) {
        // A non-empty track id marks state inactive; clearSelection sets it back to true.
        if (!TextUtils.isEmpty(trackId)) {
            state.isActive = false;
        }

        // The id is stored as voucherCode, which refreshView sends as voucher_code when not blank.
        paymentSelection.voucherCode = trackId;
        refreshView();
    }

    @Override
    public void prepareRequest(HashMap<String, String> data) {
        addUserParams(data);
        // This assumes `paymentSelection.user` is non-null; a null user would throw here.
        data.put("name", paymentSelection.user.get_name());
        data.put("email", paymentSelection.user.getEmail());
        // voucher_code is added only for an enabled voucher with a non-empty code. When COD is
        // selected, it is added only if Qpay is preferred for the payment details or
        // allowVoucherOnCod is set.
        if (paymentSelection.isEnabled && paymentSelection.voucher != null && (!isCodSelected() || PaymentUtils.isQpayPreferred(paymentSelection.paymentDetails) || paymentSelection.allowVoucherOnCod) && !TextUtils.isEmpty(paymentSelection.voucher.getCode())) {
            data.put("voucher_code", paymentSelection.voucher.getCode());
        }
    }

    public abstract void addUserParams(HashMap<String, String> data);

    public abstract int getRequestCode();

    public abstract void prepareRequest();

    public abstract void refreshView2();

    public abstract void resetState2();

    public abstract String getCartSummary(NitroRedCartData data);

    public abstract void addBaseParams(HashMap<String, String> data);

    /** The payment details come with the first cart response; until then each refresh asks for them. */
    public boolean isPaymentInfoLoaded() {
        return state.paymentDetails != null;
    }

    /** The page refreshes its cart once the saved state is restored. */
    @Override
    public boolean shouldRefresh() {
        return started;
    }

    @Override
    public String getFreeOrderText() {
        return ResourceHelper.getString(R.string.tap_to_place_order);
    }

    @Override
    public String getPlaceOrderText() {
        return ResourceHelper.getString(R.string.place_order);
    }

    @Override
    public boolean isFreeOrderAllowed() {
        return true;
    }

    @Override
    public Bundle getBaseArguments() {
        return null;
    }

    @Override
    public void clearSelection() {
        state.isActive = true;
        super.clearSelection();
    }

    @Override
    public void refreshView() {
        // Each refresh replaces the selection's extras with a new map, so fields from an earlier
        // refresh are not carried over.
        S data = paymentSelection;
        HashMap<String, String> extras = new HashMap<>();
        data.extras = extras;
        addBaseParams(extras);

        if (!Strings.isBlank(paymentSelection.voucherCode))
            extras.put("voucher_code", paymentSelection.voucherCode);

        if (state.paymentType != null) {
            extras.put("payment_method_type", state.paymentType);
            // The method id sent is the string form of getPaymentMethodCount(), e.g. 2 becomes
            // "2".
            extras.put("payment_method_id", "" + getPaymentMethodCount());
        }

        // A voucher that is active but disabled is reported as removed.
        if (paymentSelection.isActive && !paymentSelection.isEnabled) {
            extras.put("is_voucher_removed", "1");
            paymentSelection.isActive = true;
        }

        if (paymentSelection.applyZomatoCredits) {
            extras.put("apply_zomato_credits", "1");
        }

        // The first six card digits are sent only for a selected card whose digits are not blank.
        if (state.paymentType != null && isCardSelected() && state.card != null && !Strings.isBlank(state.card.getFirstSixDigits()))
            extras.put("card_first_six_digits", state.card.getFirstSixDigits());

        if (paymentSelection.voucher != null && paymentSelection.isEnabled)
            extras.put("voucher_id", new StringBuilder("").append(paymentSelection.voucher.getId()).toString());

        if (!isPaymentInfoLoaded()) {
            extras.put("include_payment_info", "1");
        }

        // The request code goes into the handler's cartMode and the extras form its body; both are
        // set before execution starts.
        CyraTixResponseHandler responseHandler = new CyraTixResponseHandler(this);
        FormBody.Builder builder = CurrencyFormatter.toFormBody(extras);
        int requestCode = getRequestCode();
        responseHandler.requestBody = builder;
        responseHandler.cartMode = requestCode;
        // If starting the task throws, the error is only printed, so that refresh yields no cart
        // result.
        try {
            responseHandler.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
        } catch (Exception e1) {
            e1.printStackTrace();
        }
    }

    @Override
    public String getAmountString() {
        S data = paymentSelection;
        // The first bill of type total_cost, matched ignoring case, with a non-empty display cost
        // wins. Otherwise the raw total is formatted, e.g. 150 becomes "150.0".
        if (!CollectionUtils.isNullOrEmpty(data.bills)) {
            for (BillInfo bill : data.bills) {
                if (bill != null && !TextUtils.isEmpty(bill.getType()) && bill.getType().equalsIgnoreCase("total_cost") && !TextUtils.isEmpty(bill.getDisplayCost())) {
                    return bill.getDisplayCost();
                }
            }
        }

        return Double.toString(data.getTotalCost());
    }

    @Override
    public String getDisplayAmount() {
        return getAmountString();
    }

    @Override
    public double getTotalAmount() {
        return paymentSelection.getTotalCost();
    }

    @Override
    public void openSavedPaymentMethods() {
        if(active) {
            // Both branches send the same source, method type, name, wallet balance and subtotal;
            // a selected method goes to handleArguments, and no selection goes to
            // onPaymentCallback.
            if (getSelectedPaymentMethod() != null) {
                Bundle bundle = new Bundle();
                bundle.putString("source", getSourceName());
                if (getAmountString() != null) {
                    bundle.putString("sub_total", getAmountString());
                }
                bundle.putString("payment_method_type", paymentSelection.paymentType);
                bundle.putString("payment_method", getPaymentMethodName());
                bundle.putString("payment_method_balance", String.valueOf(this.getWalletBalance()));
                view.handleArguments(bundle);
            } else {
                Bundle bundle = new Bundle();
                bundle.putString("source", getSourceName());
                bundle.putString("payment_method_type", paymentSelection.paymentType);
                bundle.putString("payment_method", getPaymentMethodName());
                bundle.putString("payment_method_balance", String.valueOf(this.getWalletBalance()));
                if (getAmountString() != null) {
                    bundle.putString("sub_total", getAmountString());
                }
                view.onPaymentCallback(bundle);
            }
        }
    }

    @Override
    public InitModel createInitModel(String source, String amount) {
        return null;
    }

    public void onOrderPlaced() {

        // purchaseKey is read after refreshView2 runs, so the view shows its value as it stands
        // then.
        refreshView2();
        String landingPage = paymentSelection.purchaseKey;
        (view).showMessage(landingPage);
    }

    public final void showErrorMessage(String errorMessage) {
        // A blank message falls back to the default payment error, and the alert has an empty
        // title.
        String message = ResourceHelper.getString(R.string.payment_default_error);

        if (!Strings.isBlank(errorMessage))
            message = errorMessage;

        view.showAlert("", message, null, null);
    }

    @Override
    public double getPayableAmount() {
        return paymentSelection.getTotalCost();
    }

    @Override
    public String getFailureSource() {
        return "";
    }

    @Override
    public int getSelectedCount() {
        return 0;
    }

    @Override
    public void openPhoneVerification() {

    }

    public final void applyLandingPage(String landingPage) {
        // The landing page is stored first, refreshView2 runs, then the possibly updated
        // purchaseKey is shown.
        paymentSelection.purchaseKey = landingPage;
        refreshView2();
        String landingPage2 = paymentSelection.purchaseKey;
        (view).showMessage(landingPage2);
    }
}
