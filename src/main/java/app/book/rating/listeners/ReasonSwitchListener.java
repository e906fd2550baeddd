/*
 * Selection listener for reason items that records or drops the item's id and title through
 * RateBookingViewModel and refreshes the submit state after each change.
 */
package app.book.rating.listeners;

import app.booking.factory.CheckLabelItem;
import app.checklabel.CheckSelectionListener;
import app.identifier.ListItemData;
import ui.checkboxgroup.CheckboxGroupViewModel;

public class ReasonSwitchListener implements CheckSelectionListener {
    public final RateBookingViewModel host;
    public final CheckboxGroupViewModel reasonGroupModel;

    public ReasonSwitchListener(RateBookingViewModel host, CheckboxGroupViewModel reasonGroupModel) {
        this.host = host;
        this.reasonGroupModel = reasonGroupModel;
    }

    @Override
    public void onItemChecked(ListItemData data) {
        CheckLabelItem item = (CheckLabelItem) data;
        RateBookingViewModel.addSelection(host, item.id, item.getTitle());
        RateBookingViewModel.refreshSubmitState(host);

        // On check the flag follows the item just checked: true for a non-highlighted item and
        // false for a highlighted one, even if a non-highlighted item is still checked.
        boolean topWarning = !item.highlighted;
        reasonGroupModel.setChecked(topWarning);
    }

    @Override
    public void onItemUnchecked(ListItemData data) {
        // Unchecking leaves the group's flag as it was.
        CheckLabelItem item = (CheckLabelItem) data;
        RateBookingViewModel.removeSelection(host, item.id, item.getTitle());
        RateBookingViewModel.refreshSubmitState(host);
    }
}
