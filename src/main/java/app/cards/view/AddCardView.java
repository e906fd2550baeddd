/*
 * UI contract that the add-card presenter calls into. It covers loading, errors, card number and
 * CVV validity, server results, and moving on after a card is tokenized.
 */
package app.cards.view;

import app.card.response.CardValidationModel;

public interface AddCardView {
    public void showNextStep();
    public void showResult(CardValidationModel cardValidationModel);
    public void showError(String message);

    public void setLoading(boolean loading);

    public void showValidCardNumber();
    public void showInvalidCardNumber();

    public void showCardLabel(String cardLabel);
    public void showExpiry(String expiry);
    public void showCardIcon(String cardDrawable);

    /**
     * validateLength drives this pair for CVV input.
     */
    public void showValidLength();
    public void showInvalidLength();

    public void showCvvLength(int length);

    public void setSaveEnabled(boolean enabled);
    /**
     * addCard passes a View visibility constant here, not a length.
     */
    public void showCardNameLength(int length);
    public boolean isInputValid();
    public void setButtonEnabled(boolean enabled);
    public void resetFields();
}
