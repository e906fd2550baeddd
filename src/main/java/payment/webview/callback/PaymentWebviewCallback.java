/*
 * Declares four callbacks: one deciding on a URL, plus error, finish and reload.
 */
package payment.webview.callback;

public interface PaymentWebviewCallback {
    boolean handleUrl(String url);

    void showError(String backPressed);

    void finishFlow();

    void reload();
}
