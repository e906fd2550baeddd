/*
 * UI contract updated by the edit-card presenter and its callback.
 */
package app.cards.view;

public interface EditCardView {
    public void showHeader(String cardLastFourDigits, String cardName);
    public void showError(String message);
    public void setLoading(boolean loading);
    public void onSaved();
}
