/*
 * Hosts a gold cart payment screen and acts as the view the payment presenter calls. onCreate
 * builds the list, ties the pay button to the presenter's current primary click listener, and,
 * while the loader shows, asks a CartPaymentPresenter to start from the intent extras. The
 * presenter then calls back to fill the bill list, set button texts, show dialogs and start the
 * payment flow's screens. Each screen starts for a result under its own request code, and
 * onActivityResult passes every result back to the presenter. Many of these callbacks only toggle
 * the one progress view, so the last call decides what shows.
 */
package app.cyratix.payment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.application.zomato.R;
import com.application.zomato.data.User;
import com.library.zomato.ordering.data.MakeOnlineOrderResponse;
import com.library.zomato.ordering.nitro.cart.recyclerview.viewHolderData.GoldPurchaseTncRvData;
import com.library.zomato.ordering.nitro.cart.recyclerview.viewHolderData.SubTotalTotalRvData;
import com.zomato.library.payments.banks.ZBank;
import com.zomato.library.payments.cards.ZCard;
import com.zomato.library.payments.common.PaymentsFragmentContainerActivity;
import com.zomato.library.payments.paymentdetails.BillInfo;
import com.zomato.library.payments.paymentmethods.model.data.Subtype;
import com.zomato.library.payments.paymentmethods.model.data.ZUpi;
import com.zomato.library.payments.paymentmethods.view.SelectAllPaymentActivity;
import com.zomato.library.payments.paymentmethods.view.SelectSavedPaymentMethodsActivity;
import com.zomato.library.payments.promos.ZVoucher;
import com.zomato.library.payments.verification.data.BankVerificationIM;
import com.zomato.library.payments.verification.data.InitModel;
import com.zomato.library.payments.verification.view.UPIVerificationActivity;
import com.zomato.library.payments.wallets.ZWallet;
import com.zomato.library.payments.webview.PaymentWebviewActivity;
import com.zomato.ui.lib.atom.ZButton;
import com.zomato.ui.lib.atom.ZTextView;

import java.util.List;

import app.cart.checkout.payment.PaymentFlowPresenter;
import app.common.ActivityUtils;
import app.deeplink.model.AppLink;
import app.ui.base.ToolbarActivity;
import dialog.listeners.ZCustomDialog;
import payments.zomato.paymentkit.velsaren.dto.model.PollingData;

/**
 * Base of the gold cart payment screens (event tickets, ...): the cart's bills and payment method
 * in a list, a pay button that the presenter drives, and the payment flow's screens, whose results
 * go back to the presenter. Subclasses give the presenter and the web page of what is bought.
 */
public abstract class CyraTixBaseActivity extends ToolbarActivity implements CartPaymentView {
    /**
     * This field is read directly only in onDestroy. If it is still null there, no presenter is
     * marked inactive.
     */
    public PaymentFlowPresenter presenter;
    /**
     * Holds the list's state. The view methods below write its fields and then ask it to redraw
     * through onPaymentCleared or refreshPaymentViews.
     */
    public CartPaymentItemsBuilder adapter;
    public RecyclerView recyclerView;
    public ZButton payButton;
    public ZTextView paymentSubtitle;
    public ProgressBar progressView;

    /** The screen's payment presenter, made once and kept in presenter. */
    public abstract PaymentFlowPresenter getPresenter();

    /** The web page of what is bought, opened when the payment flow hands over no URL of its own. */
    public abstract String getWebUrl();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must contain recycler_view, pay_button, payment_subtitle and progress_view.
        // The view methods below use these fields without null checks.
        setContentView(R.layout.activity_cyratix_cart);
        setupToolbar("", true, 0, null);
        recyclerView = findViewById(R.id.recycler_view);
        payButton = findViewById(R.id.pay_button);
        paymentSubtitle = findViewById(R.id.payment_subtitle);
        progressView = findViewById(R.id.progress_view);
        adapter = new CartPaymentItemsBuilder();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        payButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener is looked up on every tap, so the presenter can change or clear
                // what the button does between taps. With no listener set, the tap is ignored.
                View.OnClickListener listener = getPresenter().primaryClickListener;
                if (listener != null) {
                    listener.onClick(view);
                }
            }
        });
        // The loader stays up until showCheckoutDetails or hideLoader turns it off.
        setLoading(true);
        PaymentFlowPresenter flowPresenter = getPresenter();
        // Only a CartPaymentPresenter gets the intent extras here. Any other presenter type gets
        // no initialize call from this screen.
        if (flowPresenter instanceof CartPaymentPresenter) {
            ((CartPaymentPresenter) flowPresenter).initialize(getIntent().getExtras());
        }
    }

    @Override
    public void onDestroy() {
        // Results that come back after the screen is gone no longer touch it.
        if (presenter != null) {
            presenter.active = false;
        }
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result goes to the presenter after the base class has seen it, whatever its
        // request code. The codes started below (105, 132, 133, 910, 1709, 7997 and the caller's
        // myKey values) are the ones that come back here.
        getPresenter().onActivityResultHandled(requestCode, resultCode, data);
    }

    @Override
    public void showCheckoutDetails(List<BillInfo> bills, ZWallet wallet, Object offer, String couponCode, ZVoucher voucher,
                                    boolean showApplyPromo, boolean showPoints, User user, boolean addPaymentMethod,
                                    String subTitle, GoldPurchaseTncRvData purchaseTncRvData) {
        // Each call replaces the subtotal data with a new object before the bills are added.
        adapter.subtotalData = new SubTotalTotalRvData();
        adapter.addBillItems(bills);
        adapter.wallet = wallet;
        // A missing wallet counts as a balance of 0. Only a positive balance counts as credit: a
        // balance of 0 leaves hasCreditBalance false.
        adapter.walletBalance = wallet == null ? 0 : wallet.getBalance();
        adapter.hasCreditBalance = wallet != null && wallet.getBalance() > 0;
        adapter.creditEnabled = showPoints;
        adapter.voucher = voucher;
        // A null coupon becomes an empty string, so the promo row gets no code rather than null.
        adapter.promoCodeEntered = couponCode == null ? "" : couponCode;
        adapter.shouldHidePromo = !showApplyPromo;
        adapter.user = user;
        // The VAT field shows only for a known user whose VAT number is non-empty.
        adapter.showVatField = user != null && !TextUtils.isEmpty(user.getVatNumber());
        adapter.cartTitle = subTitle;
        adapter.goldTncData = purchaseTncRvData;
        if (addPaymentMethod) {
            // No valid payment method yet: the list offers the "pay by" row to add one.
            adapter.selectedPaymentMethod = null;
        }
        // Called only after every field above is set, so the redraw sees the new values. The
        // loader is then hidden.
        adapter.onPaymentCleared();
        setLoading(false);
    }

    /** Shows a chosen payment method on its row. */
    public final void showPaymentMethod(Object paymentMethod, String paymentType) {
        // The type strings come from the selection callbacks below: card, upi, netbanking,
        // bank_transfer, wallet, or a subtype's own type.
        adapter.selectedPaymentMethod = paymentMethod;
        adapter.selectedPaymentType = paymentType;
        adapter.refreshPaymentViews();
    }

    @Override
    public void setButtonTexts(String proceedText, String payText) {
        payButton.setText(proceedText);
        paymentSubtitle.setText(payText);
        // A null or empty pay text hides the subtitle instead of leaving a blank line under the
        // button.
        paymentSubtitle.setVisibility(TextUtils.isEmpty(payText) ? View.GONE : View.VISIBLE);
    }

    @Override
    public void setProceedVisible(boolean isVisible) {
        payButton.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setVisible(boolean isVisible) {
        // Shown while a payment is being processed.
        setProgressVisible(isVisible);
    }

    @Override
    public void setLoading(boolean isLoading) {
        // setVisible, setLoading, hideLoader and setProgressVisible all end at the same progress
        // view. Whichever runs last decides whether it shows.
        setProgressVisible(isLoading);
    }

    @Override
    public void setProgressVisible(boolean isVisible) {
        progressView.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void hideLoader() {
        setLoading(false);
    }

    @Override
    public void setButtonEnabled(boolean isEnabled) {
        payButton.setEnabled(isEnabled);
    }

    @Override
    public void showError(String message) {
        // A null or empty message shows no toast.
        if (!TextUtils.isEmpty(message)) {
            Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
        }
    }

    /** The presenter hands over the purchase's landing page, which opens as the next page. */
    @Override
    public void showMessage(String message) {
        // onUrlOpened falls back to getWebUrl for an empty string, so an empty message opens the
        // subclass's page.
        onUrlOpened(message);
    }

    @Override
    public void onRetry() {
        // CyraTixResponseHandler calls this when the cart comes back null. The pay button is
        // enabled again and the presenter redraws.
        setButtonEnabled(true);
        getPresenter().refreshUi();
    }

    /** The card's CVV is asked for; the presenter submits on result 132. */
    @Override
    public void sendAnalytics(Bundle args) {
        // The args bundle is changed in place before it becomes the intent's extras.
        args.putBoolean("CardCVVFragment", true);
        startActivityForResult(new Intent(this, PaymentsFragmentContainerActivity.class).putExtras(args), 132);
    }

    /** The wallet recharge; the presenter submits with its amounts on result 133. */
    @Override
    public void handleResultBundle(Bundle result) {
        startActivityForResult(new Intent(this, PaymentsFragmentContainerActivity.class).putExtras(result), 133);
    }

    /** The gateway's page; its result comes back as 910. */
    @Override
    public void openScreen(Bundle bundle) {
        startActivityForResult(new Intent(this, PaymentWebviewActivity.class).putExtras(bundle), 910);
    }

    /** The saved payment methods; the one picked comes back as 1709. */
    @Override
    public void handleArguments(Bundle args) {
        startActivityForResult(new Intent(this, SelectSavedPaymentMethodsActivity.class).putExtras(args), 1709);
    }

    /** All payment methods; the one picked comes back as 1709. */
    @Override
    public void onPaymentCallback(Bundle args) {
        startActivityForResult(new Intent(this, SelectAllPaymentActivity.class).putExtras(args), 1709);
    }

    /** The phone verification that the purchase needs; its result comes back as 105. */
    @Override
    public void onBundleReceived(Bundle bundle) {
        startActivityForResult(new Intent(this, PaymentsFragmentContainerActivity.class).putExtras(bundle), 105);
    }

    @Override
    public void handleResult(AppLink appLink) {
        if (appLink != null) {
            ActivityUtils.openDeeplink(this, appLink.getUri(), null);
        }
    }

    @Override
    public void onUrlOpened(String url) {
        // A null or empty url falls back to the subclass's page from getWebUrl.
        ActivityUtils.openUrl(this, TextUtils.isEmpty(url) ? getWebUrl() : url, null);
    }

    @Override
    public void onOrderPlaced(MakeOnlineOrderResponse data) {
        ((CartPaymentPresenter) getPresenter()).onOrderPlaced();
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onCardSelected(ZCard card, boolean isChecked, boolean isPrevious) {
        showPaymentMethod(card, "card");
    }

    @Override
    public void onUpiSelected(ZUpi upi, boolean isChecked, boolean isPrevious) {
        showPaymentMethod(upi, "upi");
    }

    @Override
    public void onBankSelected(ZBank bank, boolean isChecked, boolean isPrevious) {
        showPaymentMethod(bank, "netbanking");
    }

    @Override
    public void onBankRemoved(ZBank bank, boolean isChecked, boolean isPrevious) {
        showPaymentMethod(bank, "bank_transfer");
    }

    @Override
    public void onWalletSelected(ZWallet wallet, boolean isChecked, boolean isPrevious) {
        showPaymentMethod(wallet, "wallet");
    }

    @Override
    public void onSubtypeSelected(Subtype subtype, boolean isChecked, boolean isPrevious) {
        // A null subtype is shown with a null type.
        showPaymentMethod(subtype, subtype == null ? null : subtype.getType());
    }

    /** The UPI collect request is being polled; its result comes back as 7997. */
    @Override
    public void onPollingStarted(InitModel initModel, PollingData pollingData) {
        // Unlike onInitModelLoaded, the request code here is fixed at 7997.
        UPIVerificationActivity.Companion.start(this, initModel, 7997);
    }

    @Override
    public void onInitModelLoaded(InitModel result, int myKey) {
        // The caller chooses the request code, which returns through onActivityResult to the
        // presenter.
        UPIVerificationActivity.Companion.start(this, result, myKey);
    }

    /** A bank transfer's details go to the verification screen; its result comes back as myKey. */
    @Override
    public void onBankVerificationResult(BankVerificationIM result, int myKey) {
        Bundle bundle = new Bundle();
        // The bank details travel in the extras under the key init_model.
        bundle.putSerializable("init_model", result);
        startActivityForResult(new Intent(this, PaymentsFragmentContainerActivity.class).putExtras(bundle), myKey);
    }

    @Override
    public void onSubmitRequest(String title, String desc, String positiveButtonText, String negativeButtonText,
                                ZCustomDialog.ButtonListener listener) {
        ZCustomDialog.Builder builder = new ZCustomDialog.Builder(this);
        builder.titleText = title;
        builder.messageText = desc;
        builder.positiveText = positiveButtonText;
        builder.negativeText = negativeButtonText;
        builder.listener = listener;
        // The dialog is not cancelable, so back or an outside touch does not close it. The user
        // has to pick a button, and the listener decides what follows.
        builder.show().setCancelable(false);
    }

    @Override
    public void showAlert(String title, String msg, String positive, String negative) {
        ZCustomDialog.Builder builder = new ZCustomDialog.Builder(this);
        builder.titleText = title;
        builder.messageText = msg;
        // With no positive text given, the button falls back to the app's OK string, so the alert
        // still has a button that closes it.
        builder.positiveText = TextUtils.isEmpty(positive) ? getString(R.string.ok) : positive;
        builder.negativeText = negative;
        // Both buttons only dismiss the dialog. The alert reports no choice back.
        builder.listener = new ZCustomDialog.ButtonListener() {
            @Override
            public void onPositiveClicked(ZCustomDialog dialog) {
                dialog.dismiss();
            }

            @Override
            public void onNegativeClicked(ZCustomDialog dialog) {
                dialog.dismiss();
            }
        };
        builder.show();
    }
}
