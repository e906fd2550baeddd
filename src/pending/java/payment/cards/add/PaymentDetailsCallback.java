/*
 * Handles the reply to fetchPaymentMethods. On success it stores the validation model and the
 * derived card specs on the presenter as shared state, then fills the screen if it still exists.
 * On failure it starts a fresh fetch with one fewer attempt. The count travels through each new
 * callback, so a fetch started with 2 makes at most three requests before the screen receives null
 * details.
 */
package payment.cards.add;

import android.text.TextUtils;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import x9.a.h.e.cardops.CardSpec;
import app.model.card.CardTypeHolder;
import app.model.card.CardValidationModel;
import app.model.card.CardValidationResponse;
import app.payments.api.ApiCallback;

public class PaymentDetailsCallback extends ApiCallback<CardValidationResponse> {
    public final RetryCallback retryCallback;
    private final AddCardPresenter presenter;
    /**
     * Attempts left. Zero means the next failure stops retrying and reports null details to the
     * screen.
     */
    private final int retries;
    private final String paymentMethodType;

    public PaymentDetailsCallback(AddCardPresenter presenter, int retries, String paymentType, RetryCallback retryCallback) {
        this.retryCallback = retryCallback;
        this.presenter = presenter;
        this.retries = retries;
        this.paymentMethodType = paymentType;
    }

    @Override
    public void onFailure(retrofit2.Call<CardValidationResponse> call, Throwable t) {
        // Retries the whole fetch while attempts remain. The screen then gets null details, once
        // and only if it still exists.
        if(retries > 0) {
            // Each retry builds a new request and a new callback, so this instance handles only
            // one response.
            presenter.fetchPaymentMethods(paymentMethodType, retries - 1);
        } else if(presenter.viewRef != null && presenter.viewRef.get() != null) {
            presenter.viewRef.get().showPaymentDetails(null);
        }
    }

    @Override
    public void onResponse(retrofit2.Call<CardValidationResponse> call, retrofit2.Response<CardValidationResponse> response) {
        CardValidationResponse model = response.body();
        // An unsuccessful response or a null body is ignored, with no retry and no error shown.
        if (model != null && response.isSuccessful()) {
            CardValidationModel cardModel = model.getCardValidationModel();
            // This is stored before the view check, so the presenter keeps the details even when
            // the screen is gone.
            presenter.paymentDetails = cardModel;

            // The card types keep the server's order.
            List<CardTypeHolder> cardTypeResults = cardModel.getListCardValidation();
            List<CardSpec> cardTypes = new ArrayList<>(cardTypeResults.size());
            for (CardTypeHolder cardTypeResult : cardTypeResults) {
                cardTypes.add(cardTypeResult.getCardTypeData());
            }

            // Replaces any earlier list instead of merging with it.
            presenter.cardTypes = cardTypes;
            AddCardView view = presenter.viewRef.get();
            if (view != null) {
                view.setLoading(false);
                view.setSubtitle(cardModel.getCardInfoPaymentsPage());
                view.showPaymentDetails(cardModel);
                if (!TextUtils.isEmpty(cardModel.getCardSecurityMessage())) {
                    view.showInfoMessage(cardModel.getCardSecurityMessage());
                }
            }
            // The weak reference is read again here, so this step runs only if the screen is still
            // alive.
            view = presenter.viewRef.get();
            if (view != null) {
                if (presenter.paymentDetails != null) {
                    // Only a showRetainCard value of 1 shows the promo view.
                    view.setPromoVisibility(presenter.paymentDetails.getShowRetainCard() == 1L ? View.VISIBLE : View.GONE);
                }
            }
        }
    }

}
