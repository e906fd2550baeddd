/*
 * Switches the screen to rating mode 1, in which SubmitClickListener sends the experience rating
 * with isNo false.
 */
package app.book.rating.listeners;

import android.view.View;

public class VisitedClickListener implements View.OnClickListener {

    public final RateBookingViewModel viewModel;

    public VisitedClickListener(RateBookingViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onClick(View v) {
        viewModel.setRatingMode(1);
    }
}
