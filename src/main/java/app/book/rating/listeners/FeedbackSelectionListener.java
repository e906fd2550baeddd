/*
 * Does the same selection bookkeeping as FeedbackCheckboxListener, but for CheckSelectionListener
 * list items. Checking adds the reason id and title, unchecking removes them, and both refresh the
 * submit state.
 */
package app.book.rating.listeners;

import app.booking.factory.CheckLabelItem;
import app.checklabel.CheckSelectionListener;
import app.identifier.ListItemData;

import ui.checkboxgroup.CheckboxGroupViewModel;

public class FeedbackSelectionListener implements CheckSelectionListener {

    public final RateBookingViewModel viewModel;
    public final CheckboxGroupViewModel checkboxGroup;

    public FeedbackSelectionListener(
            RateBookingViewModel viewModel, CheckboxGroupViewModel checkboxGroup) {

        this.viewModel = viewModel;
        this.checkboxGroup = checkboxGroup;
    }

    @Override
    public void onItemChecked(ListItemData item) {
        CheckLabelItem labelItem = (CheckLabelItem) item;
        RateBookingViewModel.addSelection(viewModel, labelItem.badgeCount, labelItem.getTitle());
        RateBookingViewModel.refreshSubmitState(viewModel);
        // Every check sets the group's checked state: true for a non-highlighted item, false for a
        // highlighted one.
        checkboxGroup.setChecked(!labelItem.highlighted);
    }

    @Override
    public void onItemUnchecked(ListItemData item) {
        CheckLabelItem labelItem = (CheckLabelItem) item;
        // Unchecking never touches the group's checked state.
        RateBookingViewModel.removeSelection(viewModel, labelItem.badgeCount, labelItem.getTitle());
        RateBookingViewModel.refreshSubmitState(viewModel);
    }
}
