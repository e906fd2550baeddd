/*
 * Receives the outcome of a card edit request and reports it twice. It first posts a
 * GenericLiveDataModel on CardLiveDataHub.paymentMethodLiveData, carrying true for success or
 * false for failure plus the response text. It then updates the presenter's edit view if that view
 * is still alive. Posting comes first so observers hear the result even when the view is gone; a
 * missing LiveData is only logged.
 */
package app.cards.presenter;

import androidx.lifecycle.MutableLiveData;

import com.library.zomato.zcardkit.R;
import com.zomato.commons.logging.ZCrashLogger;

import cards.add.CardLiveDataHub;
import app.card.livedata.GenericLiveDataModel;
import app.cards.view.EditCardView;
import app.cards.view.StringCallback;
import app.utils.ResourceHelper;

public class EditCardCallback implements StringCallback {
    public final EditCardPresenter presenter;

    public EditCardCallback(EditCardPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFailure(String response) {
        GenericLiveDataModel saved = new GenericLiveDataModel(false, response);
        MutableLiveData<GenericLiveDataModel> paymentMethodLiveData = CardLiveDataHub.paymentMethodLiveData;
        if (paymentMethodLiveData != null) {
            paymentMethodLiveData.setValue(saved);
        } else {
            ZCrashLogger.logMessage("Edit card live data is null");
        }
        EditCardView editCardView = presenter.view.get();
        if (editCardView != null) {
            // A null response falls back to the generic try-again text, so the view never shows
            // null.
            String errorMessage = response != null ? response : ResourceHelper.getString(R.string.error_try_again);
            editCardView.setLoading(false);
            editCardView.showError(errorMessage);
        }

    }


    @Override
    public void onSuccess(String error) {
        GenericLiveDataModel saved = new GenericLiveDataModel(true, error);
        MutableLiveData<GenericLiveDataModel> paymentMethodLiveData = CardLiveDataHub.paymentMethodLiveData;
        if (paymentMethodLiveData != null) {
            paymentMethodLiveData.setValue(saved);
        } else {
            ZCrashLogger.logMessage("Edit card live data is null");
        }
        EditCardView editCardView = presenter.view.get();
        if (editCardView != null) {
            // On success the returned text is also shown through showError, before loading stops
            // and onSaved runs.
            editCardView.showError(error);
            editCardView.setLoading(false);
            editCardView.onSaved();
        }

    }

}
