/*
 * Holds the seated-flow view model for a reason row; populateContent creates one for each non-null
 * reason and passes it to ReasonSelectionViewModel as its ReasonHost.
 */
package app.book.seated.ui;

import app.ui.zlist.ReasonSelectionViewModel;

public class ReasonItemListener implements ReasonSelectionViewModel.ReasonHost {
    public final SeatedFlowViewModel viewModel;

    public ReasonItemListener(SeatedFlowViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
