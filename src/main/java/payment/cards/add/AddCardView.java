/*
 * Declares what an add-card screen exposes to AddCardPresenter: loading state and loader, title
 * and subtitle, error and hint text, card name, promo visibility, payment details, the save
 * button, a validity query and finishing with a Bundle.
 */
package payment.cards.add;

import android.os.Bundle;

import app.model.card.CardValidationModel;

public interface AddCardView {

    void setLoading(boolean isLoading);

    void showLoader();

    void hideLoader();

    void showTitle(String title);

    void showError(String errorMessage);

    void showInfoMessage(String hintMessage);

    void showCardName(String cardName);

    void setPromoVisibility(int visibility);

    void showPaymentDetails(CardValidationModel paymentDetails);

    void setSaveEnabled(boolean isEnabled);

    boolean isCardValid();

    void finishWithResult(Bundle result);

    void setSubtitle(String cardInfoPaymentsPage);
}
