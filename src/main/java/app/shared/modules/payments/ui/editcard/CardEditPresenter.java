/*
 * Reads the card from the argument bundle and shows it at once: the title is the edit string
 * formatted with the last four digits, and the subtitle is the card name. The view is held through
 * a weak reference, so the presenter does not keep it alive, and nothing is shown if it has
 * already been collected.
 */
package app.shared.modules.payments.ui.editcard;

import android.os.Bundle;

import com.zomato.library.payments.R;
import com.zomato.library.payments.cards.ZCard;

import app.utils.ResourceHelper;

import java.lang.ref.WeakReference;

public class CardEditPresenter {
    public WeakReference<CardEditCallbacks> callbacksRef;
    public ZCard card;
    
    public CardEditPresenter(CardEditCallbacks callbacks, Bundle args) {
        callbacksRef = new WeakReference<>(callbacks);
        // The bundle must carry a ZCard under "card"; otherwise card is null and the title lookup
        // below throws.
        card = (ZCard)args.getSerializable("card");
        CardEditCallbacks ref = callbacksRef.get();
        if(ref != null) {
            ref.showCardDetails(ResourceHelper.getStringWithArgs(R.string.payments_edit_card, card.getLastFourDigits()), card.getCardName());
        }
    }
}
