/*
 * View operations the card edit presenter drives: dismissing, showing progress, card details and
 * error text.
 */
package app.shared.modules.payments.ui.editcard;

public interface CardEditCallbacks {

    void dismiss();

    void setProgressVisible(boolean visible);

    void showCardDetails(String title, String subtitle);

    void showError(String s);
}
