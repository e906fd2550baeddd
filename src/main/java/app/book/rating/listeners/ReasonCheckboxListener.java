/*
 * Handles checking and unchecking of a feedback reason item. It adds or removes the item's id and
 * title in the screen's selections through RateBookingViewModel and refreshes the submit state.
 * For non-highlighted items it also sets the reason group's checked flag to match.
 */
package app.book.rating.listeners;

import app.booking.factory.CheckLabelItem;
import com.zomato.ui.android.buttonSet.ZCheckboxGroup;
import ui.checkboxgroup.CheckboxGroupViewModel;

public class ReasonCheckboxListener implements ZCheckboxGroup.CheckboxGroupListener {
    public final RateBookingViewModel host;
    public final CheckboxGroupViewModel reasonGroupModel;

    public ReasonCheckboxListener(RateBookingViewModel host, CheckboxGroupViewModel reasonGroupModel) {
        this.host = host;
        this.reasonGroupModel = reasonGroupModel;
    }

    @Override
    public void onItemChecked(Object data) {
        CheckLabelItem item = (CheckLabelItem) data;
        RateBookingViewModel.addSelection(host, item.id, item.getTitle());

        RateBookingViewModel.refreshSubmitState(host);

        // Highlighted items leave the group's flag untouched.
        if (!item.highlighted) {
            reasonGroupModel.setChecked(true);
        }
    }

    @Override
    public void onItemUnchecked(Object data) {
        CheckLabelItem item = (CheckLabelItem) data;
        RateBookingViewModel.removeSelection(host, item.id, item.getTitle());

        RateBookingViewModel.refreshSubmitState(host);

        // Unchecking one non-highlighted item clears the flag without looking at other items still
        // checked.
        if (!item.highlighted) {
            reasonGroupModel.setChecked(false);
        }
    }
}
