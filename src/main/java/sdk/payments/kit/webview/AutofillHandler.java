package sdk.payments.kit.webview;

import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import payments.zomato.paymentkit.models.AutofillData;

/**
 * The "Android" object that a payment page's scripts call: the page says whether it is the bank's
 * OTP page (then the SMS consent may be asked for) and whether the OTP was filled in.
 */
public class AutofillHandler {

    public final String trackId;
    public final AutofillData autofillData;
    public final WebView webView;
    public boolean consentRequested;
    public boolean autofillDone;

    public AutofillHandler(String trackId, AutofillData autofillData, WebView webView) {
        this.trackId = trackId;
        this.autofillData = autofillData;
        this.webView = webView;
    }

    @JavascriptInterface
    public void isACSPage(boolean acsPage) {
        consentRequested = acsPage;
    }

    @JavascriptInterface
    public void wasAutofillSuccessful(boolean successful) {
        autofillDone = successful;
    }
}
