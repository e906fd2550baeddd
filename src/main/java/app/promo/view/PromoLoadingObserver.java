/*
 * Observer that switches the promo code field between a loading state and its apply state
 * according to each emitted Boolean.
 */
package app.promo.view;

import com.library.zomato.ordering.newpromos.view.PromoActivity;
import com.zomato.ui.android.R;
import com.zomato.ui.android.nitro.editText.ZEditTextFinal;

import java.util.Objects;

import app.utils.ResourceHelper;
import androidx.lifecycle.Observer;

public final class PromoLoadingObserver implements Observer {
    public final PromoActivity activity;

    public PromoLoadingObserver(PromoActivity promoActivity) {
        this.activity = promoActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        PromoActivity promoActivity = this.activity;
        Boolean bool = (Boolean) obj;
        Objects.requireNonNull(promoActivity);
        // True hides the apply action and icon (8 is View.GONE) and shows the progress view (0 is
        // View.VISIBLE), then returns; a null value throws when unboxed.
        if (bool.booleanValue()) {
            ZEditTextFinal zEditTextFinal = promoActivity.promoEditText;
            zEditTextFinal.viewHolder.rightActionButton.setVisibility(8);
            zEditTextFinal.viewHolder.iconFont.setVisibility(8);
            zEditTextFinal.viewHolder.progressView.setVisibility(0);
            return;
        }
        // False restores a single-line field with an apply right action in the theme accent colour
        // and lets the field recompute that action's visibility.
        promoActivity.promoEditText.setMaxLines(1);
        promoActivity.promoEditText.setRightAction(ResourceHelper.getString2(R.string.uikit_apply), ResourceHelper.getThemeColor(android.R.attr.colorAccent));
        promoActivity.promoEditText.updateRightActionVisibility();
    }
}
