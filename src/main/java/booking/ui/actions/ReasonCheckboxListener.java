/*
 * Does the same add-once and remove bookkeeping as the check list listener, wired to a
 * ZCheckboxGroup whose callbacks pass plain Objects that are cast to CheckLabelItem. Unlike that
 * listener, checking an item here does not touch the free-text reason input.
 */
package booking.ui.actions;

import app.booking.factory.CheckLabelItem;
import com.zomato.android.book.fragments.CancelBookFragment;
import com.zomato.ui.android.buttonSet.ZCheckboxGroup;

public class ReasonCheckboxListener implements ZCheckboxGroup.CheckboxGroupListener {

    public final CancelBookFragment cancelFragment;

    public ReasonCheckboxListener(final CancelBookFragment cancelFragment) {
        this.cancelFragment = cancelFragment;
    }

    /**
     * A checked event adds the id and reports the reason as selected, an unchecked one removes it,
     * as CancelReasonListener does.
     */
    @Override
    public void onItemChecked(final Object o) {
        final CheckLabelItem checkLabelItem = (CheckLabelItem) o;
        final CancelBookFragment cancelBookFragment = this.cancelFragment;
        final Integer reasonId = checkLabelItem.badgeCount;
        // badgeCount serves as the reason id; the contains check keeps each id once, and nothing
        // is added when the list is null.
        if (cancelBookFragment.selectedReasonIds != null && !cancelBookFragment.selectedReasonIds.contains(reasonId)) {
            cancelBookFragment.selectedReasonIds.add(reasonId);
        }
        CancelBookFragment.updateReasonSelection(this.cancelFragment, checkLabelItem.badgeCount, true);
    }

    @Override
    public void onItemUnchecked(final Object o) {
        final CheckLabelItem checkLabelItem = (CheckLabelItem) o;
        final CancelBookFragment cancelBookFragment = this.cancelFragment;
        final Integer reasonId = checkLabelItem.badgeCount;
        if (cancelBookFragment.selectedReasonIds != null) {
            // The Integer argument picks remove(Object), so the id value is removed, not the
            // element at that position.
            cancelBookFragment.selectedReasonIds.remove(reasonId);
        }
        CancelBookFragment.updateReasonSelection(this.cancelFragment, checkLabelItem.badgeCount, false);
    }
}
