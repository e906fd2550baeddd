/*
 * Click handler for the prompt's second action; it submits the feedback with selected set to
 * false, which the presenter sends as skipped.
 */
package app.book.seated.ui;

import android.view.View;

public class SkipFeedbackClickListener implements View.OnClickListener {
    public final SeatedFlowViewModel viewModel;

    public SkipFeedbackClickListener(SeatedFlowViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onClick(View v) {
        viewModel.presenter.submitFeedback(false);
    }
}
