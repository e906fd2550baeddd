/*
 * Handles a click on a gold alert dialog button: type 1 is the negative button and type 0 the
 * positive one. Each type reports the source from the gold action data, plus the button's type, to
 * the GoldActionListener. Nothing is reported when the button item is missing, is a default
 * action, or there is no listener.
 */
package unnamed;

import android.view.View;

import com.library.zomato.ordering.menucart.gold.data.GoldActionData;
import com.zomato.ui.lib.data.action.AlertActionData;
import com.zomato.ui.lib.data.action.DialogActionItem;

import app.gold.listener.GoldActionListener;

public final class GoldDialogClickListener implements View.OnClickListener {
    public final int type;
    public final Object alertData;
    public final Object listener;
    public final Object goldData;

    public GoldDialogClickListener(int n, Object object, Object object2, Object object3) {
        this.type = n;
        this.alertData = object;
        this.listener = object2;
        this.goldData = object3;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            default: {
                throw null;
            }
            case 1: {
                DialogActionItem negativeItem = ((AlertActionData) this.alertData).getNegativedialogActionItem();
                if (negativeItem == null) return;
                // Default actions are left to the dialog and are not reported.
                if (negativeItem.isDefaultAction()) return;
                GoldActionListener goldActionListener = (GoldActionListener) this.listener;
                if (goldActionListener == null) return;
                int n = ((GoldActionData) this.goldData).getSource();
                DialogActionItem currentNegativeItem = ((AlertActionData) this.alertData).getNegativedialogActionItem();
                // The item is read again from the alert data, and its type is passed as null if
                // the item is gone by then.
                goldActionListener.onGoldDialogActionClicked(n, currentNegativeItem != null ? currentNegativeItem.getType() : null);
                return;
            }
            case 0: 
        }
        DialogActionItem positiveItem = ((AlertActionData) this.alertData).getPostivedialogActionItem();
        if (positiveItem == null) return;
        // As with the negative button, a missing or default positive item ends the click here.
        if (positiveItem.isDefaultAction()) return;
        GoldActionListener goldActionListener = (GoldActionListener) this.listener;
        if (goldActionListener == null) return;
        int n = ((GoldActionData) this.goldData).getSource();
        DialogActionItem currentPositiveItem = ((AlertActionData) this.alertData).getPostivedialogActionItem();
        goldActionListener.onGoldDialogActionClicked(n, currentPositiveItem != null ? currentPositiveItem.getType() : null);
    }
}
