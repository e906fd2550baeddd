/*
 * Fragment that loads a checkout page in a WebView built from its arguments and reports page
 * events to a host that must implement PaymentWebviewCallback. onAttach captures that host,
 * onActivityCreated configures the WebView, reads the arguments, optionally clears cookies and
 * loads the checkout URL, and PaymentWebClient then switches between the progress view and the
 * page while passing response URLs to the host. When the arguments carry autofill data, an
 * AutofillHandler is exposed to page scripts. onResume then listens for SMS through the
 * user-consent API, the receiver launches the consent screen, and onActivityResult pulls the OTP
 * out of the message and injects it into the page.
 */
package payments.zomato.paymentkit.webview;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.HttpAuthHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.fragment.app.Fragment;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;

import common.lib.utils.helpers.CoroutineUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import payments.zomato.paymentkit.R;
import payments.zomato.paymentkit.models.AutofillData;
import payments.zomato.paymentkit.paymentszomato.model.EnvironmentData;

import app.util3.PaymentsSdkState;
import sdk.payments.kit.webview.AutofillHandler;
import payment.webview.callback.PaymentWebviewCallback;

public class PaymentWebview extends Fragment {

    public Activity activity;
    public View rootView;
    public WebView webView;
    public PaymentWebviewCallback callback;
    public String checkoutUrl = "";
    /**
     * URL prefix that PaymentWebClient hands to the host's handleUrl instead of deciding itself;
     * filled from the "response_url" argument.
     */
    public String responseUrl = "";
    public String trackId = "";
    /**
     * When true, the page gets a wide viewport and all cookies are cleared before the checkout URL
     * loads.
     */
    public boolean zoomedOutView = false;
    /**
     * Holds the host's answer for the most recent response URL; only written here, by
     * shouldOverrideUrlLoading.
     */
    public boolean overrideLoading = false;

    /**
     * Stays null unless the arguments carry non-null "autofill_data"; canAutofill and
     * onPageFinished both test it before using the SMS or page hooks.
     */
    public AutofillHandler autofillHandler;
    /**
     * Ties the consent screen started by the receiver to the matching branch in onActivityResult.
     */
    public int requestCode = 1;
    /**
     * Handles the SMS retriever broadcast: on success it launches the consent intent only while
     * the handler reports consent requested and autofill not yet done; on timeout it only records
     * an event.
     */
    public final BroadcastReceiver smsReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (SmsRetriever.SMS_RETRIEVED_ACTION.equals(intent.getAction())) {
                Status status = null;
                Bundle extras = intent.getExtras();
                if (extras != null)
                    status = (Status) extras.get(SmsRetriever.EXTRA_STATUS);
                if (status != null) {
                    int statusCode = status.getStatusCode();
                    switch (statusCode) {
                        case CommonStatusCodes.SUCCESS:
                            // extras is non-null here because status can only have been read from
                            // it.
                            Intent receivedIntent = extras.getParcelable(SmsRetriever.EXTRA_CONSENT_INTENT);
                            try {
                                CoroutineUtils.trackEvent("SDKBankPageAutofillSMSReceived", trackId);
                                if (autofillHandler.consentRequested && !autofillHandler.autofillDone)
                                    startActivityForResult(receivedIntent, requestCode);
                            } catch (ActivityNotFoundException e) {
                                CoroutineUtils.trackEvent("SDKBankPageAutofillConsentError", trackId);
                            }
                            break;
                        case CommonStatusCodes.TIMEOUT:
                            CoroutineUtils.trackEvent("SDKBankPageAutofillSMSReceiveTimeout", trackId);
                            break;
                        // Any other status code is ignored.
                        default:
                    }
                }
            }
        }
    };


    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        activity = getActivity();
        rootView = getView();
        int displayWidth = activity.getWindowManager().getDefaultDisplay().getWidth();
        webView = rootView.findViewById( R.id.webView);
        webView.setVerticalScrollBarEnabled(false);
        webView.setHorizontalScrollBarEnabled(false);
        webView.setWebViewClient(new PaymentWebClient());
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // The page stays hidden behind the progress view until onPageFinished swaps them.
        webView.setVisibility(View.GONE);
        rootView.findViewById( R.id.progress).setVisibility(View.VISIBLE);
        Bundle bundle = this.getArguments();
        // Without arguments all fields keep their defaults and no autofill handler is created, so
        // the SMS path stays off.
        if (bundle != null) {
            this.checkoutUrl = bundle.getString("checkout_url", "");
            this.responseUrl = bundle.getString("response_url", "");
            this.trackId = bundle.getString("track_id", "");
            this.zoomedOutView = bundle.getBoolean("activate_zoomed_out_view", false);
            if (bundle.containsKey("autofill_data")) {
                AutofillData autofillData = (AutofillData) bundle.getSerializable("autofill_data");
                if(autofillData != null) {
                    CoroutineUtils.trackEvent("SDKBankPageAutofillDataReceived", trackId);
                    autofillHandler = new AutofillHandler(trackId, autofillData, webView);
                    // Page scripts reach the handler under the name "Android"; the scripts
                    // injected later in this class call Android.isACSPage and
                    // Android.wasAutofillSuccessful through it.
                    webView.addJavascriptInterface(autofillHandler, "Android");
                }
            }
            if (bundle.containsKey("title"))
                bundle.getString("title", "");

            if (this.zoomedOutView) {
                webView.getSettings().setUseWideViewPort(true);
                // API 22 and above clear cookies asynchronously and flush; older devices wrap the
                // deprecated synchronous calls in a CookieSyncManager start/stop and sync.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
                    CookieManager.getInstance().removeAllCookies(null);
                    CookieManager.getInstance().flush();
                } else {
                    CookieSyncManager cookieSyncMngr = CookieSyncManager.createInstance(activity);
                    cookieSyncMngr.startSync();
                    CookieManager cookieManager = CookieManager.getInstance();
                    cookieManager.removeAllCookie();
                    cookieManager.removeSessionCookie();
                    cookieSyncMngr.stopSync();
                    cookieSyncMngr.sync();
                }
            }
        }
        // Runs even when no arguments were given, loading whatever checkoutUrl holds.
        webView.loadUrl(this.checkoutUrl);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results with any other request code skip the OTP logic and go straight to super.
        if (requestCode == this.requestCode) {
            // A cancelled screen or missing data counts as denied; an OK result whose message is
            // null does nothing.
            if (resultCode == Activity.RESULT_OK && data != null) {
                String message = data.getStringExtra(SmsRetriever.EXTRA_SMS_MESSAGE);
                if (message != null) {
                    CoroutineUtils.trackEventWithValue("SDKBankPageAutofillSMSUserConsent", trackId, "given");
                    // Extract the OTP from the SMS and inject it into the page through the autofill script
                    AutofillData autofillData = autofillHandler.autofillData;
                    // Autofill needs both the OTP pattern and the fill script; if either is
                    // missing the consented SMS is dropped.
                    if (autofillData.getOtpRegex() != null && autofillData.getAutofillJS() != null) {
                        Matcher matcher = Pattern.compile(autofillData.getOtpRegex()).matcher(message);
                        if (matcher.find()) {
                            // group(0) takes the whole first match, e.g. a pattern of six digits
                            // on "Your OTP is 482913" gives 482913, which becomes "\"482913\"" and
                            // replaces every XXX in the fill script.
                            String otp = matcher.group(0);
                            String autofillJS = autofillData.getAutofillJS();
                            String quotedOtp = String.format("\"%s\"", otp);
                            // The fill script runs inside a try/catch in an immediately invoked
                            // function, so the page reports true after it completes or false if it
                            // throws.
                            String script = "javascript:(function () {\n                            try { \n                                "
                                    + autofillJS.replace("XXX", quotedOtp)
                                    + " Android.wasAutofillSuccessful(true);\n                            }\n                            catch (err) { \n                                Android.wasAutofillSuccessful(false); }\n                            }) ()";
                            autofillHandler.webView.loadUrl(script);
                        }
                    }
                }
            } else {
                CoroutineUtils.trackEventWithValue("SDKBankPageAutofillSMSUserConsent", trackId, "denied");
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onAttach(Context paramContext) {
        super.onAttach(paramContext);
        // Every PaymentWebClient hook calls the callback, so a host without the interface is
        // rejected at attach time with ClassCastException.
        if (!(paramContext instanceof PaymentWebviewCallback)) {
            throw new ClassCastException(paramContext.toString() + " must implement PaymentWebviewCallback");
        }
        callback = ((PaymentWebviewCallback) paramContext);
    }

    @Override
    public View onCreateView(LayoutInflater paramLayoutInflater, ViewGroup paramViewGroup, Bundle paramBundle) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return paramLayoutInflater.inflate(R.layout.zpayments_webview, paramViewGroup, false);
    }

    @Override
    public void onPause() {
        // Mirrors the registration in onResume under the same test, so the receiver is only
        // unregistered when it was registered.
        if (canAutofill())
            activity.unregisterReceiver(smsReceiver);
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (canAutofill()) {
            IntentFilter intentFilter = new IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION);
            activity.registerReceiver(smsReceiver, intentFilter);
            // A null sender lets the consent API accept a matching SMS from any number.
            SmsRetriever.getClient(activity).startSmsUserConsent(null);
        }
    }

    /**
     * True only while attached to an activity, on a device where SMS autofill is supported, and
     * with an autofill handler present.
     */
    public final boolean canAutofill() {
        return getActivity() != null && CoroutineUtils.isSmsAutofillSupported(getActivity()) && autofillHandler != null;
    }

    public class PaymentWebClient extends WebViewClient {
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Evaluates the data's ACS check expression in the page and hands its result to the
            // handler's isACSPage.
            if (autofillHandler != null) {
                autofillHandler.webView.loadUrl(new StringBuilder("javascript:Android.isACSPage(")
                        .append(autofillHandler.autofillData.isACSPageJS())
                        .append(");")
                        .toString());
            }
            // Runs on every finished page; the host activity in this document only records a
            // load-success event here.
            callback.finishFlow();
            rootView.findViewById(R.id.webView).setVisibility(View.VISIBLE);
            rootView.findViewById(R.id.progress).setVisibility(View.GONE);
        }

        @Override
        public void onPageStarted(WebView paramWebView, String paramString, Bitmap paramBitmap) {
            super.onPageStarted(paramWebView, paramString, paramBitmap);
            // Runs on every page start despite its name; the host activity records the URL in its
            // payment history.
            callback.showError(paramString);
            rootView.findViewById(R.id.progress).setVisibility(View.VISIBLE);
        }

        @Override
        public void onReceivedError(WebView paramWebView, int paramInt, String paramString1, String paramString2) {
            // Hides both the page and the spinner, then asks the host to reload, which shows an
            // error toast and pops its back stack.
            rootView.findViewById(R.id.webView).setVisibility(View.GONE);
            rootView.findViewById(R.id.progress).setVisibility(View.GONE);
            callback.reload();
            super.onReceivedError(paramWebView, paramInt, paramString1, paramString2);
        }

        @Override
        public void onReceivedHttpAuthRequest(WebView view, HttpAuthHandler handler, String host, String realm) {
            // Credentials are supplied only when a global environment exists, the challenge comes
            // from the payments host and a basic-auth value is set; every other challenge goes to
            // the default handling.
            EnvironmentData environmentData = PaymentsSdkState.INSTANCE.getGlobalEnvironment();
            if(environmentData != null) {
                String basicAuth = environmentData.getPaymentsBasicAuth();
                if(isPaymentsHost(environmentData.getPaymentsBaseUrl(), host) && basicAuth != null) {
                    // The first two entries of the decoded value are passed as username and
                    // password.
                    String ret[] = CoroutineUtils.decodeBasicAuth(basicAuth);
                    handler.proceed(ret[0], ret[1]);
                    return;
                }
            }
            super.onReceivedHttpAuthRequest(view, handler, host, realm);
        }

        private boolean isPaymentsHost(String baseUrl, String host) {
            if (baseUrl == null || host == null) {
                return false;
            }
            // A base URL with a scheme yields its host part; a bare host string parses with no
            // host, so the whole string is compared instead, ignoring case.
            String baseHost = Uri.parse(baseUrl).getHost();
            return host.equalsIgnoreCase(baseHost != null ? baseHost : baseUrl);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView paramWebView, String paramString) {
            // URLs starting with the response prefix are decided by the host, whose answer both
            // blocks or allows the load and is stored in overrideLoading; all other URLs load
            // normally.
            if (paramString.startsWith(responseUrl)) {
                overrideLoading = callback.handleUrl(paramString);
                return overrideLoading;
            }
            return false;
        }
    }
}
