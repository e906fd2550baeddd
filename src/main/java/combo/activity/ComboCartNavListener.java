/*
 * Dialog button listener: the positive button opens BMDCartActivity from the combos activity, and
 * both buttons dismiss the dialog.
 */
package combo.activity;

import android.content.Intent;

import com.library.zomato.ordering.nitro.cart.BMDCartActivity;
import com.library.zomato.ordering.nitro.combo.ui.CombosActivity;

import dialog.listeners.ZCustomDialog;

public class ComboCartNavListener implements ZCustomDialog.ButtonListener {

    public final CombosActivity activity;

    public ComboCartNavListener(CombosActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPositiveClicked(ZCustomDialog dialog) {
        // The combos activity is the Intent's context, and the cart is started before the dialog
        // closes.
        activity.startActivity(new Intent(activity, BMDCartActivity.class));
        dialog.dismiss();
    }

    @Override
    public void onNegativeClicked(ZCustomDialog dialog) {
        dialog.dismiss();
    }
}
