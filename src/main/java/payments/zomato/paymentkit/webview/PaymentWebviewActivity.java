/*
 * Activity that hosts PaymentWebview and answers its callbacks. onCreate reads the checkout extras
 * and adds the fragment with the same extras. handleUrl turns the status, message and desc query
 * parameters of a response URL into result code 999 or 997 and finishes. Back press asks for
 * confirmation in a dialog until paymentComplete is set, then finishes with 998. showError
 * collects every started URL into history, and reload shows an error toast and pops the back
 * stack.
 */
package payments.zomato.paymentkit.webview;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.lang.ref.WeakReference;
import java.net.URLDecoder;
import java.util.ArrayList;

import payments.zomato.paymentkit.R;

import common.lib.utils.helpers.CoroutineUtils;
import payments.zomato.paymentkit.base.PaymentBaseActivity;
import sdk.payments.kit.history.model.PaymentHistory;
import payment.webview.callback.PaymentWebviewCallback;
import payment.webview.callback.WebviewCancelListener;
import app.ui.color.ActivityCleaner;
import app.ui.dialog.CustomDialog;

public class PaymentWebviewActivity extends PaymentBaseActivity implements PaymentWebviewCallback {

    public static final int DEFAULT_CODE = 0;
    public Activity activity;
    /**
     * Collects each URL the WebView starts loading, appended by showError.
     */
    public PaymentHistory history = new PaymentHistory();

    public String checkoutUrl = "";
    public String responseUrl = "";
    public String trackId = "";
    public String amount = "";
    /**
     * When true, back press skips the cancel dialog and finishes with result 998.
     */
    public boolean paymentComplete;
    /**
     * Sticky once any response URL carried a non-blank status; since handleUrl returns it, later
     * response URLs are also blocked from loading.
     */
    public boolean statusReceived = false;

    public void setupWithBundle(Bundle bundle) {
    }

    public void restoreFromBundle(Bundle bundle) {
    }

    @Override
    public void onBackPressed() {
        if (!paymentComplete) {
            CoroutineUtils.trackEvent("SDKPaymentMethodWebViewBackTapped", amount);
            // The listener is held strongly here until the dialog builder takes its own reference.
            CustomDialog.CustomDialogListener listener = new WebviewCancelListener(this);
            WeakReference<CustomDialog.CustomDialogListener> weakReference = new WeakReference<>(listener);
            if (weakReference.get() != null) {
                CustomDialog.MessageDialogBuilder messageDialogBuilder = new CustomDialog.MessageDialogBuilder(activity);
                messageDialogBuilder.message = getResources().getString(R.string.payment_cancel_transaction);
                messageDialogBuilder.positiveText = getResources().getString(R.string.yes);
                messageDialogBuilder.negativeText = getResources().getString(R.string.no);
                messageDialogBuilder.listener = listener;
                // The dialog is made non-cancelable, so the choice must come through the listener.
                messageDialogBuilder.build().setCancelable(false);
            }
        } else {
            setResult(998);
            finish();
            super.onBackPressed();
        }
    }

    @Override
    public void finishFlow() {
        CoroutineUtils.trackEvent("SDKPaymentMethodWebViewLoadSuccess", amount);
    }

    // Result codes: 999 on success, 997 with message/desc when any other status was returned
    @Override
    public boolean handleUrl(String url) {
        // Set to 1 whenever a status parameter is present at all, even blank; e.g. "status=" gives
        // 1 with status "", which leads to a 997 finish, while a missing status leaves 0 and
        // nothing finishes.
        int isResponceReceived = 0;
        Uri uri = Uri.parse(url);
        String status = "";
        String message = "";
        String desc = "";
        if (uri.getQueryParameter("status") == null || uri.getQueryParameter("status").trim().length() <= 0) {
            if (uri.getQueryParameter("status") != null) {
                isResponceReceived = 1;
            }
        } else {
            statusReceived = true;
            isResponceReceived = 1;
            status = uri.getQueryParameter("status");
        }
        if (uri.getQueryParameter("message") != null) {
            message = uri.getQueryParameter("message");
        }
        if (uri.getQueryParameter("desc") != null) {
            desc = uri.getQueryParameter("desc");
            try {
                // getQueryParameter has already decoded once, so this second pass also turns "%20"
                // left from a double-encoded value into a space and any "+" into a space.
                desc = URLDecoder.decode(desc);
            } catch (IllegalArgumentException e) {
                // Text that does not decode again, such as a stray percent sign, is kept as it came.
            }
        }
        // status is never null here; the match ignores case, so "SUCCESS" also finishes with 999.
        if (status != null && status.equalsIgnoreCase("success")) {
            setResult(999);
            finish();
        } else if (isResponceReceived != 0) {
            try {
                Intent intent = new Intent();
                // message and desc are sent as empty strings when their parameters are absent.
                intent.putExtra("message", message);
                intent.putExtra("desc", desc);
                setResult(997, intent);
                finish();
            } catch (Exception ex) {
            }
        }
        return statusReceived;
    }

    @Override
    public void onCreate(Bundle paramBundle) {
        super.onCreate(paramBundle);
        setContentView(R.layout.activity_fragment_container_layout);
        this.activity = this;
        Intent mIntent = getIntent();
        Bundle extras = mIntent.getExtras();
        this.history = new PaymentHistory();
        if (extras != null) {
            this.checkoutUrl = extras.getString("checkout_url", "");
            this.responseUrl = extras.getString("response_url", "");
            this.trackId = extras.getString("track_id", "");
            extras.getString("order_id", "");
            this.amount = extras.getString("amount", "");
            extras.getString("source", "");

            // The fragment gets the full extras so it reads checkout_url, response_url, track_id
            // and autofill_data itself.
            Fragment Webview = new PaymentWebview();
            Webview.setArguments(extras);
            FragmentManager supportFm = getSupportFragmentManager();
            // With no extras, no fragment is added and the container stays empty.
            supportFm.beginTransaction().add(R.id.fragment, Webview, "PaymentWebview").commit();
        }
    }

    @Override
    public void reload() {
        try {
            CoroutineUtils.trackEvent("SDKPaymentMethodWebViewLoadFailure", amount);
            Toast.makeText(activity.getApplicationContext(), activity.getResources().getString(R.string.err_occurred), Toast.LENGTH_SHORT).show();
            // Any failure while tracking, toasting or popping is swallowed so the error path
            // cannot crash the activity.
            getSupportFragmentManager().popBackStack();
        } catch (Throwable th) {

        }
    }

    @Override
    public void showError(String url) {
        CoroutineUtils.trackEvent("SDKPaymentMethodWebViewLoaded", amount);
        // The list is created on first use, so a history whose urls is null still accepts the
        // first URL.
        if (history.urls == null) {
            history.urls = new ArrayList<>();
        }
        history.urls.add(url);
    }

    @Override
    public void onPause() {
        ActivityCleaner.clean(activity);
        super.onPause();
    }

}
