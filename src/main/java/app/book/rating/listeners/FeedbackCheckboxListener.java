/*
 * Relays check and uncheck events from a ZCheckboxGroup into the rating screen. Each event adds or
 * removes the item's reason id and title in the presenter's selection lists, then recomputes
 * whether submit is shown.
 */
package app.book.rating.listeners;

import app.booking.factory.CheckLabelItem;

import com.zomato.ui.android.buttonSet.ZCheckboxGroup;

import ui.checkboxgroup.CheckboxGroupViewModel;

public class FeedbackCheckboxListener implements ZCheckboxGroup.CheckboxGroupListener {

    public final RateBookingViewModel viewModel;
    public final CheckboxGroupViewModel checkboxGroup;

    public FeedbackCheckboxListener(
            RateBookingViewModel viewModel, CheckboxGroupViewModel checkboxGroup) {

        this.viewModel = viewModel;
        this.checkboxGroup = checkboxGroup;
    }

    @Override
    public void onItemChecked(Object item) {
        // Items must be CheckLabelItem; any other object fails this cast with a
        // ClassCastException.
        CheckLabelItem labelItem = (CheckLabelItem) item;
        // badgeCount is passed as the reason id; populateViews fills badgeCount and id with the
        // same reason id.
        RateBookingViewModel.addSelection(viewModel, labelItem.badgeCount, labelItem.getTitle());
        RateBookingViewModel.refreshSubmitState(viewModel);
        // Only items whose highlighted flag is false change the group's own checked state;
        // highlighted items leave it as it is.
        if (!labelItem.highlighted) {
            checkboxGroup.setChecked(true);
        }
    }

    @Override
    public void onItemUnchecked(Object item) {
        CheckLabelItem labelItem = (CheckLabelItem) item;
        RateBookingViewModel.removeSelection(viewModel, labelItem.badgeCount, labelItem.getTitle());
        RateBookingViewModel.refreshSubmitState(viewModel);
        if (!labelItem.highlighted) {
            checkboxGroup.setChecked(false);
        }
    }
}
