/*
 * Reports an add-card failure in two places. The error text is shown on the add-card view if that
 * view is still alive. A code 400 CardAddLiveDataModel carrying the same text is posted to the
 * shared CardLiveDataHub.addCardLiveData; when the hub has no LiveData, the event is dropped and a
 * crash-log message is written instead.
 */
package app.cards.presenter;

import androidx.lifecycle.MutableLiveData;

import com.library.zomato.zcardkit.models.ZomatoCard;
import com.zomato.commons.logging.ZCrashLogger;

import cards.add.CardLiveDataHub;
import app.card.livedata.CardAddLiveDataModel;
import app.cards.view.AddCardView;
import app.cards.view.Listener;

public class AddCardErrorListener implements Listener {
    public final AddCardPresenter presenter;
    public final ZomatoCard view;
    public final long requestTime;
    public AddCardErrorListener(AddCardPresenter presenter, ZomatoCard view, long requestTime) {
        this.presenter = presenter;
        this.view = view;
        this.requestTime = requestTime;
    }

    @Override
    public void onError(String error) {
        AddCardView addCardView = presenter.view.get();
        if (addCardView != null) {
            addCardView.showError(error);
        }
        CardAddLiveDataModel event = AddCardPresenter.createEvent(presenter, 400, error);
        MutableLiveData<CardAddLiveDataModel> addCardLiveData = CardLiveDataHub.addCardLiveData;
        if (addCardLiveData != null) {
            // setValue is LiveData's main-thread update, so onError has to run on the main thread.
            addCardLiveData.setValue(event);
        } else {
            ZCrashLogger.logMessage("Add card live data is null");
        }
    }
}
