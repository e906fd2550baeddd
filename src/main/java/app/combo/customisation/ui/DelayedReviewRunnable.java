/*
 * Opens the combo cart, then after 500 ms switches the bottom bar to a review-your-order button
 * through ShowReviewButtonRunnable.
 */
package app.combo.customisation.ui;

import android.os.Handler;

import com.library.zomato.ordering.nitro.menu.customisation.ComboCustomisationActivity;

public final class DelayedReviewRunnable implements Runnable {
    public final ComboCustomisationActivity activity;

    @Override
    public final void run() {
        ComboCustomisationActivity activity1 = this.activity;
        activity1.openComboCart();
        // The Handler binds to the calling thread's looper, so run must execute on a thread that
        // has one, such as the main thread.
        new Handler().postDelayed(new ShowReviewButtonRunnable(activity1), 500L);
    }

    public DelayedReviewRunnable(ComboCustomisationActivity activity1) {
        super();
        activity = activity1;
    }
}
