/*
 * Click listener for the review-your-order button: it logs a combo navigator tap with the current
 * tab index, the button's label and the pickup flow flag, then opens the combo cart.
 */
package app.combo.customisation.ui;

import android.view.View;

import com.library.zomato.ordering.R;
import com.library.zomato.ordering.nitro.menu.MenuSingleton;
import com.library.zomato.ordering.nitro.menu.customisation.ComboCustomisationActivity;

import app.location.AnalyticsTracker;
import app.utils.ResourceHelper;

public final class ReviewOrderClickListener implements View.OnClickListener {
    public final ComboCustomisationActivity activity;

    @Override
    public final void onClick(View view) {
        ComboCustomisationActivity activity1 = this.activity;
        // The logged label is the localised button text read from resources.
        AnalyticsTracker.trackComboNavigatorButtonTapped(activity1.getCurrentTabIndex(), ResourceHelper.getString2(R.string.review_your_order), MenuSingleton.INSTANCE.isPickupFlow());
        activity1.openComboCart();
    }

    public ReviewOrderClickListener(ComboCustomisationActivity activity1) {
        super();
        activity = activity1;
    }
}
