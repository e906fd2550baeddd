/*
 * Click handler that submits the seated feedback through the view model's presenter with selected
 * set to true, so the request is not marked as skipped.
 */
package app.book.seated.ui;

import android.view.View;

public class ConfirmFeedbackClickListener implements View.OnClickListener {

    public final SeatedFlowViewModel viewModel;

    public ConfirmFeedbackClickListener(SeatedFlowViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onClick(View v) {
        viewModel.presenter.submitFeedback(true);
    }
}
