/*
 * Handles the keep button of the different-restaurant popup: it logs the choice with both
 * restaurant ids and closes the dialog, leaving the cart and menu unchanged.
 */
package combo.activity;

import android.content.DialogInterface;

import com.library.zomato.ordering.data.ZMenuInfo;

import app.location.LocationAnalytics;

public final class CartKeepDialogListener implements DialogInterface.OnClickListener {
    public final ZMenuInfo oldMenu;

    public final ZMenuInfo newMenu;

    public final int choice;

    public CartKeepDialogListener(ZMenuInfo oldMenu, ZMenuInfo newMenu, int choice) {
        this.oldMenu = oldMenu;
        this.newMenu = newMenu;
        this.choice = choice;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        ZMenuInfo currentMenu = this.oldMenu;
        ZMenuInfo selectedMenu = this.newMenu;
        int popupChoice = this.choice;
        // Action code 2 separates this button from the replace path, which logs 1; both menus need
        // a non-null restaurant here.
        LocationAnalytics.trackQuickMealsDifferentRestaurantPopup(currentMenu.getRestaurant().getId(), selectedMenu.getRestaurant().getId(), popupChoice, 2);
        dialogInterface.dismiss();
    }
}
