/*
 * Click handler that reloads the screen by asking the presenter of the given PaymentsViewModel to
 * refresh; the clicked view is ignored.
 */
package app.payments.saved.viewmodel;

import android.view.View;

public class BackClickListener implements View.OnClickListener {

    public final PaymentsViewModel viewModel;

    public BackClickListener(PaymentsViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onClick(View view) {
        viewModel.presenter.refresh();
    }

}
