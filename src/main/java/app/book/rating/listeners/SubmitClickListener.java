/*
 * Sends the rating when submit is clicked, choosing the request from the current rating mode; a
 * logged-out user is sent to the login screen instead.
 */
package app.book.rating.listeners;

import android.view.View;

import app.bridge.AppUtils;
import app.config.token.NetworkUtils;

import com.zomato.android.book.nitro.ratebooking.RateBookingActivity;

public class SubmitClickListener implements View.OnClickListener {

    public final RateBookingViewModel viewModel;

    public SubmitClickListener(RateBookingViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onClick(View v) {
        if (viewModel.navigationListener == null) {
            return;
        }

        if (NetworkUtils.isLoggedIn((RateBookingActivity) viewModel.navigationListener)) {
            // Mode 2 submits rating 0 with the not-visited group's text and isNo true. Mode 1
            // submits the chosen rating with the experience group's text, or an empty comment when
            // that group is null. Mode 0 submits nothing.
            if (viewModel.ratingMode == 2) {
                viewModel.presenter.submitFeedback(0, viewModel.feedbackSelectionModel.getText(),
                        true);
            } else if (viewModel.ratingMode == 1) {
                viewModel.presenter.submitFeedback(viewModel.experienceModel.rating,
                        viewModel.experienceModel.checkboxGroup != null ? viewModel.experienceModel.checkboxGroup.getText() : "", false);
            }
        } else {
            AppUtils.openLoginScreen(false, (RateBookingActivity) viewModel.navigationListener, "RateBooking");
        }
    }
}
