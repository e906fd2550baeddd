/*
 * Keeps a CancelBookFragment's list of selected cancel reason ids in step with a check list, using
 * each CheckLabelItem's badgeCount as the reason id. Checking an item adds the id once and also
 * switches the free-text reason input. Unchecking removes the id. Both paths end by calling
 * updateReasonSelection with the id and the new state.
 */
package booking.ui.actions;

import android.view.View;

import app.booking.factory.CheckLabelItem;
import app.checklabel.CheckSelectionListener;
import app.identifier.ListItemData;
import com.zomato.android.book.fragments.CancelBookFragment;

public class CancelReasonListener implements CheckSelectionListener {

    public final CancelBookFragment cancelFragment;

    public CancelReasonListener(final CancelBookFragment cancelFragment) {
        this.cancelFragment = cancelFragment;
    }

    @Override
    public void onItemChecked(final ListItemData listItemData) {
        final CheckLabelItem checkLabelItem = (CheckLabelItem) listItemData;
        final CancelBookFragment cancelBookFragment = this.cancelFragment;
        final Integer reasonId = checkLabelItem.badgeCount;
        // The contains test keeps ids unique, so checking the same item twice leaves one entry; a
        // null list stays null and nothing is recorded.
        if (cancelBookFragment.selectedReasonIds != null && !cancelBookFragment.selectedReasonIds.contains(reasonId)) {
            cancelBookFragment.selectedReasonIds.add(reasonId);
        }
        final CancelBookFragment cancelBookFragment2 = this.cancelFragment;
        final boolean highlighted = checkLabelItem.highlighted;
        // A highlighted item hides the free-text input, blanks its hint and clears its text below;
        // any other item shows the input with the fragment's placeholder as its hint.
        cancelBookFragment2.otherReasonInput.setVisibility(highlighted ? View.GONE : View.VISIBLE);
        cancelBookFragment2.otherReasonInput.setHint((highlighted ? "" : cancelBookFragment2.otherPlaceholder));
        if (highlighted) {
            cancelBookFragment2.otherReasonInput.setText("");
        }
        CancelBookFragment.updateReasonSelection(this.cancelFragment, checkLabelItem.badgeCount, true);
    }

    @Override
    public void onItemUnchecked(final ListItemData listItemData) {
        final CheckLabelItem checkLabelItem = (CheckLabelItem) listItemData;
        final CancelBookFragment cancelBookFragment = this.cancelFragment;
        final Integer reasonId = checkLabelItem.badgeCount;
        if (cancelBookFragment.selectedReasonIds != null) {
            // reasonId is an Integer, so this removes the matching value rather than the element
            // at that position.
            cancelBookFragment.selectedReasonIds.remove(reasonId);
        }
        CancelBookFragment.updateReasonSelection(this.cancelFragment, checkLabelItem.badgeCount, false);
    }
}
