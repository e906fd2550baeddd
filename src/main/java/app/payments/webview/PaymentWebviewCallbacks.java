/*
 * Operations a payment web view host exposes for loading URLs and reporting results.
 */
package app.payments.webview;

public interface PaymentWebviewCallbacks {
    void finishWithResult();

    boolean isPaymentUrl(String str);

    void loadUrl(String str);

    void notifyPaymentResult();

    void onPaymentFinished();
}
