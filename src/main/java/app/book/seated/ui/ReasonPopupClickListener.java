/*
 * Click handler for the prompt's first action. It moves to step 1 when the booking's reason popup
 * asks to be shown, and otherwise submits the feedback directly as selected.
 */
package app.book.seated.ui;

import android.view.View;

public class ReasonPopupClickListener implements View.OnClickListener {
    public final SeatedFlowViewModel viewModel;

    public ReasonPopupClickListener(SeatedFlowViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onClick(View v) {
        // A missing booking or popup counts as false, which goes straight to submission.
        boolean shouldShowPopup =
                viewModel.presenter.seatedBooking != null && viewModel.presenter.seatedBooking.getReasonPopUp() != null ?
                        viewModel.presenter.seatedBooking.getReasonPopUp().shouldShowPopup() : false;
        if (shouldShowPopup) {
            viewModel.setStep(1);
        } else {
            viewModel.presenter.submitFeedback(true);
        }
    }
}
