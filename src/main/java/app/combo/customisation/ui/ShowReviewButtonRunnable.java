/*
 * Replaces the bottom menu button with the primary action button labelled review your order and
 * wires its click to ReviewOrderClickListener. DelayedReviewRunnable posts it 500 ms after opening
 * the cart.
 */
package app.combo.customisation.ui;

import android.view.View;

import com.library.zomato.ordering.R;
import com.library.zomato.ordering.nitro.menu.customisation.ComboCustomisationActivity;

import app.utils.ResourceHelper;

public final class ShowReviewButtonRunnable implements Runnable {
    public final ComboCustomisationActivity activity;

    @Override
    public final void run() {
        ComboCustomisationActivity activity1 = this.activity;
        activity1.actionButton.setVisibility(View.VISIBLE);
        activity1.actionButton.setButtonPrimaryText(ResourceHelper.getString2(R.string.review_your_order));
        activity1.menuButton.setVisibility(View.GONE);
        // The listener is attached on each run, replacing any earlier one on the action button.
        activity1.actionButton.setOnClickListener(new ReviewOrderClickListener(activity1));
    }

    public ShowReviewButtonRunnable(ComboCustomisationActivity activity1) {
        super();
        activity = activity1;
    }
}
