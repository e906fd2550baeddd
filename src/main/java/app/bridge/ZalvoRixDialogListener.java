/*
 * Button handler for a dialog about one ZalvoRixData entry. The negative button only dismisses.
 * The positive button dismisses, clears the saved cart cache, resets the menu singleton and then
 * removes the entry from ZalvoRixManager.
 */
package app.bridge;

import com.application.zomato.app.ZomatoApp;
import com.library.zomato.ordering.nitro.menu.MenuSingleton;
import com.library.zomato.ordering.utils.ZUtilKT;
import com.zomato.ui.android.zalvorix.ZalvoRixData;

import app.zalvorix.ZalvoRixManager;
import dialog.listeners.ZCustomDialog;

public class ZalvoRixDialogListener implements ZCustomDialog.ButtonListener {

    public final ZalvoRixData zalvoRixData;

    public ZalvoRixDialogListener(ZomatoApp app, ZalvoRixData zalvoRixData) {
        this.zalvoRixData = zalvoRixData;
    }

    @Override
    public void onNegativeClicked(ZCustomDialog zDialog) {
        zDialog.dismiss();
    }

    @Override
    public void onPositiveClicked(ZCustomDialog zDialog) {
        zDialog.dismiss();
        ZUtilKT.removeSavedCartFromCache();
        MenuSingleton.Companion.reset();
        ZalvoRixManager.sInstance.remove(zalvoRixData);
    }
}
