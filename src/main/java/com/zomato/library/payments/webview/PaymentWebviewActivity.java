/*
 * Screen that hosts PaymentWebview and acts as its PaymentWebviewCallbacks. onCreate copies the
 * checkout URL, response URL and track id into a UrlFlowLog, then adds the fragment with a weak
 * reference back to itself. As pages load, loadUrl records each URL and tracks analytics.
 * isPaymentUrl reads status, message and desc from response URLs and ends the screen with result
 * 999 on success or 997 on any other status. finishWithResult handles page errors. Back presses
 * ask for confirmation unless canExitDirectly is set, in which case the screen ends with 998.
 * notifyPaymentResult sends the collected URL log in the background.
 */
package com.zomato.library.payments.webview;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.zomato.commons.logging.ZCrashLogger;
import com.zomato.library.payments.R;
import com.zomato.ui.android.utils.ViewUtils;

import app.payments.common.PaymentConfig;
import app.payments.log.UrlFlowLog;
import app.payments.log.UrlFlowLogTask;
import app.network.payments.PaymentHttpClient;
import app.analytics3.PaymentAnalytics;
import app.payments.webview.PaymentDialogListener;
import app.payments.webview.PaymentWebviewCallbacks;
import app.network.AppConfig2;
import app.config.token.NetworkUtils;
import app.ui.base.ToolbarActivity;
import dialog.listeners.ZCustomDialog;
import app.analytics.AnalyticsTracker;
import app.analytics2.AnalyticsEvent;

import java.lang.ref.WeakReference;
import java.net.URLDecoder;
import java.util.ArrayList;

import okhttp3.FormBody;
import okhttp3.Response;

public class PaymentWebviewActivity extends ToolbarActivity implements PaymentWebviewCallbacks {

    public Activity activity;

    /**
     * While this is false, back opens a cancel-confirm dialog; when it is true, back finishes with
     * result 998.
     */
    public boolean canExitDirectly;

    /**
     * This is the URL trail for one visit. onCreate replaces it, loadUrl appends to it, and
     * notifyPaymentResult sends it.
     */
    public UrlFlowLog transactionData = new UrlFlowLog();

    public String checkoutUrl = "";
    public String responseUrl = "";
    public String trackId = "";
    public String amount = "";
    public String source = "";

    /**
     * Posts the current trackId to the payments/cancel_transaction.json endpoint off the main
     * thread. The response is kept in a field so onPostExecute can close it.
     */
    public class CancelTransactionTask extends AsyncTask<Void, Void, Boolean> {
        public Response response;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Boolean doInBackground(Void... params) {
            FormBody.Builder formArgs = new FormBody.Builder();

            formArgs.add("track_id", trackId);

            try {
                // The address is built from the configured server, the fixed path and the shared
                // query parameters.
                String url = AppConfig2.getServer() + "payments/cancel_transaction.json?" + NetworkUtils.getQueryParams();
                // Any failure is logged and leaves response null.
                response = PaymentHttpClient.post(url, formArgs.build());
            } catch (Exception e) {
                ZCrashLogger.logException(e);
            }

            // The result is always false; the outcome is read from the response field instead.
            return false;
        }

        @Override
        protected void onPostExecute(Boolean result) {
            try {
                // Both branches only close the body. With a null response, the inner catch logs
                // the exception that the close attempt raises.
                if (response != null && response.code() == 200) {
                    try {
                        response.body().close();
                    } catch (Exception e) {
                        ZCrashLogger.logException(e);
                    }
                } else {
                    try {
                        response.body().close();
                    } catch (Exception e) {
                        ZCrashLogger.logException(e);
                    }
                }

            } catch (Exception e) {
                ZCrashLogger.logException(e);
            }
        }
    }

    @Override
    public void onPaymentFinished() {
        // Tracks that a checkout page finished loading, tagged with the amount.
        PaymentAnalytics.trackEventWithCategory("O2PaymentMethodWebViewLoadSuccess", amount);
    }

    @Override
    public void loadUrl(String url) {
        String variable1 = amount;
        String variable6 = source;
        // The event carries the amount in variable1 and the source in variable6.
        AnalyticsEvent.AnalyticsEventBuilder builder = AnalyticsEvent.builder();
        builder.eventName = "O2PaymentMethodWebViewLoaded";
        builder.variable1 = variable1;
        builder.variable6 = variable6;
        AnalyticsTracker.track(builder.build(),"");
        // The list is created on first use. Every started URL is then appended in order, and
        // repeats are kept.
        if(transactionData.urlsList == null)
            transactionData.urlsList = new ArrayList<> ();
        transactionData.urlsList.add(url);
    }

    @Override
    public void notifyPaymentResult() {
        UrlFlowLogTask logTask = new UrlFlowLogTask();
        // When there is no log, nothing is sent.
        if(transactionData != null){
            logTask.log = transactionData ;
        } else {
            return ;
        }
        // THREAD_POOL_EXECUTOR lets the upload run in parallel instead of waiting in the default
        // serial AsyncTask queue.
        logTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Once a non-blank status arrives, this stays true for the life of the activity and is what
     * isPaymentUrl returns.
     */
    public boolean statusReceived = false;

    @Override
    public boolean isPaymentUrl(String url) {
        String status = "";
        String message = "";
        String desc = "";

        Uri uri = Uri.parse(url);
        // hasStatus is true for any status key, even a blank one, while statusReceived needs
        // non-blank text.
        boolean hasStatus = uri.getQueryParameter("status") != null;

        if(uri.getQueryParameter("status") != null && uri.getQueryParameter("status").trim().length() > 0) {
            status = uri.getQueryParameter("status");
            statusReceived = true;
        }

        if(uri.getQueryParameter("message") != null) {
            message = uri.getQueryParameter("message");
        }

        if(uri.getQueryParameter("desc") != null) {
            // Single-argument URLDecoder.decode uses the platform default charset. Text that does
            // not decode again, such as a stray percent sign, is kept as it came.
            desc = uri.getQueryParameter("desc");
            try {
                desc = URLDecoder.decode(desc);
            } catch (IllegalArgumentException e) {
                ZCrashLogger.logException(e);
            }
        }

        notifyPaymentResult();

        // equalsIgnoreCase means "SUCCESS" also counts as success.
        if (status != null && status.equalsIgnoreCase("success")) {
            // wallet payment success
            Intent walletIntent = new Intent("WALLET_MODIFIED_BROADCAST");
            // The local broadcast lets in-process receivers of "WALLET_MODIFIED_BROADCAST" learn
            // that the wallet changed.
            LocalBroadcastManager.getInstance(PaymentConfig.getInstance().context).sendBroadcast(walletIntent);
            // Result codes used here: 999 for success, 997 for any other status, and 998 for a
            // direct back exit.
            setResult(999);
            finish();
        } else if (hasStatus) {
            try {
                Intent intent = new Intent();
                intent.putExtra("message", message);
                intent.putExtra("desc", desc);
                setResult(997, intent);
                finish();
            } catch (Exception e) {
                ZCrashLogger.logException(e);
            }
        }
        // A true value makes the WebView skip loading this URL.
        return statusReceived;
    }

    @Override
    public void finishWithResult() {
        // Throwable is caught so that no failure in the toast or in the back-stack pop escapes the
        // WebView's error callback.
        try {
            PaymentAnalytics.trackEventWithCategory("O2PaymentMethodWebViewLoadFailure",amount);
            Toast.makeText(activity.getApplicationContext(), activity.getResources().getString(R.string.err_occurred), Toast.LENGTH_SHORT).show();
            getSupportFragmentManager().popBackStack();
        } catch (Throwable t) {
            ZCrashLogger.logException(t);
        }
    }

    @Override
    public void onBackPressed() {
        if (!canExitDirectly) {
            // The listener is held strongly here until the dialog keeps it.
            PaymentDialogListener listener = new PaymentDialogListener(this);
            WeakReference<PaymentDialogListener> dialogListenerRef = new WeakReference<>(listener);
            if (dialogListenerRef.get() != null) {
                // The dialog is built on the activity field set in onCreate. The listener receives
                // the Yes/No choice.
                ZCustomDialog.Builder dialogBuilder = new ZCustomDialog.Builder(activity);
                dialogBuilder.messageText = getResources().getString(R.string.payment_cancel_transaction);
                dialogBuilder.setPositiveButton(R.string.yes);
                dialogBuilder.setNegativeButton(R.string.no);
                dialogBuilder.listener = listener;
                // setCancelable(false) means only the buttons can close the dialog.
                dialogBuilder.show().setCancelable(false);
            }
        } else {
            // The result is set before finish so the caller receives 998.
            setResult(998);
            finish();
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment_container_layout);
        // The activity field is used later by the dialog, the toast and the keyboard hiding.
        activity = this;

        Bundle extras = getIntent().getExtras();
        // The toolbar's up button tracks the tap and then goes through onBackPressed, so it gets
        // the same confirm flow as the system back key.
        setupToolbar("", true, 0, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PaymentAnalytics.trackEventWithCategory("O2PaymentMethodWebViewBackTapped",amount);
                onBackPressed();
            }
        });

        // Each creation starts a fresh URL trail.
        transactionData = new UrlFlowLog();
        // Without extras, no fragment is added and the container stays empty.
        if (extras != null) {
            checkoutUrl = extras.getString("checkout_url", "");
            responseUrl = extras.getString("response_url", "");
            trackId = extras.getString("track_id", "");
            extras.getString("order_id", "");
            amount = extras.getString("amount", "");
            source = extras.getString("source", "");
            transactionData.checkoutUrl = checkoutUrl;
            transactionData.responseUrl = responseUrl;
            transactionData.transactionId = trackId;
            PaymentWebview webview_fragment = new PaymentWebview();
            // This reference is weak so that the fragment does not keep this activity alive.
            webview_fragment.listenerRef = new WeakReference<PaymentWebviewCallbacks>(this);
            // The same extras become the fragment's arguments, which is where it reads
            // "checkout_url", "response_url" and "title".
            webview_fragment.setArguments(extras);
            FragmentManager fragmentManager = getSupportFragmentManager();
            androidx.fragment.app.FragmentTransaction transactionBuilder = fragmentManager.beginTransaction();
            transactionBuilder.add(R.id.fragment, webview_fragment, "PaymentWebview");
            transactionBuilder.commit();
        }
    }

    @Override
    public void onPause() {
        // The keyboard is hidden before pausing so it does not stay open over the next screen.
        ViewUtils.hideKeyboard(activity);
        super.onPause();
    }
}
