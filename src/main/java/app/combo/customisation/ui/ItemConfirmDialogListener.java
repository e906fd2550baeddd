/*
 * Dialog button listener that confirms replacing the item already selected at a tab position with
 * a new item; the negative button only dismisses.
 */
package app.combo.customisation.ui;

import com.library.zomato.ordering.data.ZMenuItem;
import com.library.zomato.ordering.nitro.menu.customisation.ComboCustomisationActivity;

import dialog.listeners.ZCustomDialog;

public class ItemConfirmDialogListener implements ZCustomDialog.ButtonListener {
    public final ComboCustomisationActivity activity;
    public final int position;
    public final ZMenuItem item;

    public ItemConfirmDialogListener(ComboCustomisationActivity activity, int position, ZMenuItem item) {
        this.activity = activity;
        this.position = position;
        this.item = item;
    }

    @Override
    public void onNegativeClicked(ZCustomDialog d) {
        d.dismiss();
    }

    @Override
    public void onPositiveClicked(ZCustomDialog d) {
        // Deselection runs first, on whatever the activity holds at that position when the button
        // is pressed; then the new item is selected and the dialog closes.
        activity.deselectItem(position, activity.selectedItems[position]);
        activity.selectItem(position, item);
        d.dismiss();
    }
}
