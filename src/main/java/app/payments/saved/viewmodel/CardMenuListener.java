/*
 * Handles the saved-card popup menu for the card the view model has selected. Rename logs an
 * analytics event with the card type, bundles the card, the service type and a JSON edit request,
 * and asks the edit handler to open the rename screen with request code 901. Delete logs the
 * deletion, switches loading on and calls the presenter's deleteCard, sending failure to
 * handleError and success to a toast.
 */
package app.payments.saved.viewmodel;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.PopupMenu;

import com.zomato.library.payments.R;
import com.library.zomato.zcardkit.views.activities.ZomatoRenameCardActivity;
import com.zomato.library.payments.cards.ZCard;

import app.analytics.AnalyticsTracker;
import app.analytics2.AnalyticsEvent;
import app.analytics3.PaymentAnalytics;
import app.card.expiry.JsonUtils;
import app.card.model.CardEditModel;
import app.payments.common.PaymentConfig;
import app.payments.methods.network.SavedPaymentMethodsPresenter;
import app.payments.saved.callbacks.SavedPaymentEditHandler;

public class CardMenuListener implements PopupMenu.OnMenuItemClickListener {

    public final SavedMethodsListViewModel fragment;

    public CardMenuListener(SavedMethodsListViewModel fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {

        int itemId = menuItem.getItemId();
        if (itemId == R.id.action_rename_card) {
            // Both branches read selectedCard, so it must be non-null whenever either item is
            // picked.
            String cardType = fragment.selectedCard.getType();
            AnalyticsEvent.Builder eventBuilder = AnalyticsEvent.builder();
            eventBuilder.eventName = "O2SavedPaymentMethodsEditPaymentMethod";
            eventBuilder.variable1 = cardType;
            AnalyticsTracker.trackEvent(eventBuilder.build(), "");
            Bundle bundle = new Bundle();
            bundle.putSerializable("card", fragment.selectedCard);
            // The rename screen reads the card as an edit request, with the service type its
            // card calls go under.
            ZCard card = fragment.selectedCard;
            bundle.putString("service_type", PaymentConfig.getInstance().key);
            // The edit request carries only the card id, last four digits and name, serialised to
            // JSON as a CardEditModel.
            bundle.putString("edit_card_request", JsonUtils.Companion.toJson(
                    new CardEditModel(card.getCardId(), card.getLastFourDigits(), card.getCardName()), CardEditModel.class));
            ((SavedPaymentEditHandler)fragment.callback).openScreenOrEditCard(ZomatoRenameCardActivity.class, bundle, 901);
        } else if (itemId == R.id.action_delete_card) {
            PaymentAnalytics.trackSavedMethodDeleted(fragment.selectedCard.getType());
            // The static helper switches loading on and error off before the delete call, matching
            // the order used by the other removal listeners.
            SavedMethodsListViewModel.setLoadingState(fragment, true, false);
            fragment.presenter.deleteCard(fragment.selectedCard.getCardId(), new SavedPaymentMethodsPresenter.ResultCallback() {
                @Override
                public void onFailure(String errorMessage) {
                    fragment.handleError(errorMessage);
                }

                @Override
                public void onSuccess(String message) {
                    ((SavedPaymentEditHandler)fragment.callback).showToast(message);
                }
            });
        }
        // Returns false even for handled items, so the click is not marked consumed.
        return false;
    }
}
