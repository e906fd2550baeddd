/*
 * Switches the screen to rating mode 2, in which SubmitClickListener submits rating 0 with the
 * no-show flag.
 */
package app.book.rating.listeners;

import android.view.View;

public class NotVisitedClickListener implements View.OnClickListener {

    public final RateBookingViewModel viewModel;

    public NotVisitedClickListener(RateBookingViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onClick(View v) {
        viewModel.setRatingMode(2);
    }
}
