/*
 * Prepares the edit-card screen from its launch bundle. The edit_card_request JSON becomes a
 * CardEditModel. When that parses and the view is alive, the header shows the card name and a
 * title built from its last four digits. The view is held weakly.
 */
package app.cards.presenter;

import android.os.Bundle;

import com.library.zomato.zcardkit.R;

import cards.add.CardApiClient;
import app.card.model.CardEditModel;
import app.card.expiry.JsonUtils;
import app.cards.view.EditCardView;
import app.utils.ResourceHelper;

import java.lang.ref.WeakReference;

public class EditCardPresenter {
    public WeakReference<EditCardView> view;

    public CardApiClient cardService;
    public CardEditModel editRequest;

    public EditCardPresenter(EditCardView view, Bundle bundle, CardApiClient cardService) {
        this.view = new WeakReference<>(view);

        this.cardService = cardService;
        // bundle must not be null; an empty or absent request leaves editRequest null, and no
        // header is shown.
        String editRequest = bundle.getString("edit_card_request", "");
        if (!editRequest.equals("")) {
            this.editRequest = JsonUtils.Companion.fromJson(editRequest, CardEditModel.class) ;
        }

        EditCardView editCardView = this.view.get();
        if (editCardView != null && this.editRequest != null) {
            editCardView.showHeader(ResourceHelper.getStringWithArgs(R.string.payments_edit_card, this.editRequest.getCardLastFourDigits()), this.editRequest.getCardName());
        }
    }
}
