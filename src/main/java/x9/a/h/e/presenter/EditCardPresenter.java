/*
 * Parses the card being edited from a JSON string in the screen's extras and shows its name and
 * subtitle as the view's titles. The view is held weakly so the presenter does not keep a closed
 * screen alive. ErrorPresenter and GenericResponseCallback reach the same view through viewRef.
 */
package x9.a.h.e.presenter;

import android.content.res.Resources;
import android.os.Bundle;

import com.google.gson.JsonParseException;

import java.lang.ref.WeakReference;

import payments.zomato.paymentkit.R;

import x9.a.h.e.gson.GsonProvider;
import payment.kit.sdk.cards.presenter.model.RenameCardRequest;

public class EditCardPresenter {

    public WeakReference<CardView2> viewRef;

    public RenameCardRequest editCard;

    public EditCardPresenter(CardView2 viewRef, Bundle extrasBundle, Resources resources) {
        this.viewRef = new WeakReference<>(viewRef);
        // A missing key yields "", which skips parsing and leaves editCard null.
        String cardModelString = extrasBundle.getString("edit_card_request", "");
        if (!cardModelString.equals("")) {
            RenameCardRequest parsedCard;
            try {
                parsedCard = GsonProvider.gson.fromJson(cardModelString, RenameCardRequest.class);
            } catch (JsonParseException e) {
                // Bad JSON leaves editCard null, so no titles are set below.
                e.printStackTrace();
                parsedCard = null;
            }
            editCard = parsedCard;
        }
        CardView2 view = this.viewRef.get();
        if (view == null) return;

        if (editCard != null)
            view.setTitles(resources.getString(R.string.renamedpayments_edit_card, editCard.getCardName()), editCard.getSubtitle());
    }
}
