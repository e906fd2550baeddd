/*
 * Handles the replace button of the different-restaurant popup: it logs the choice, clears item
 * quantities on the activity, sets the newly chosen menu on the presenter and, through
 * CartActionCallback, adds the tapped item once that menu is set. The dialog is dismissed last.
 */
package combo.activity;

import android.content.DialogInterface;

import com.library.zomato.ordering.data.ZMenuInfo;
import com.library.zomato.ordering.data.ZMenuItem;
import com.library.zomato.ordering.nitro.combo.ui.CombosActivity;

import app.location.LocationAnalytics;

public final class CartReplaceDialogListener implements DialogInterface.OnClickListener {
    public final CombosActivity owner;

    public final ZMenuInfo oldMenu;

    public final ZMenuInfo newMenu;

    public final int choice;

    public final ZMenuItem item;

    public CartReplaceDialogListener(CombosActivity owner, ZMenuInfo oldMenu, ZMenuInfo newMenu, int choice, ZMenuItem item) {
        this.owner = owner;
        this.oldMenu = oldMenu;
        this.newMenu = newMenu;
        this.choice = choice;
        this.item = item;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        CombosActivity callback = this.owner;
        ZMenuInfo currentMenu = this.oldMenu;
        ZMenuInfo selectedMenu = this.newMenu;
        int popupChoice = this.choice;
        ZMenuItem menuItem = this.item;
        // Action code 1 marks replacement; the keep path logs 2.
        LocationAnalytics.trackQuickMealsDifferentRestaurantPopup(currentMenu.getRestaurant().getId(), selectedMenu.getRestaurant().getId(), popupChoice, 1);
        // Quantities are cleared before the new menu is set, so old counts are gone before the
        // callback adds the item.
        callback.resetItemQuantities();
        callback.presenter.setRestaurantMenu(selectedMenu, new CartActionCallback(callback, menuItem));
        dialogInterface.dismiss();
    }
}
