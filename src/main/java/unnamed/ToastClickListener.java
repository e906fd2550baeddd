/*
 * Click handler on an ActionCardViewHolder button that passes its ActionItemData to the holder's
 * action handler. Modes 0, 1 and 2 run identical code, and any other mode throws a
 * NullPointerException. The handler is looked up at click time, so a handler set or cleared after
 * the listener was created is respected. A null handler makes the tap do nothing.
 */
package unnamed;

import android.view.View;

import com.zomato.ui.lib.data.action.ActionItemData;

import app.toast.ActionCardViewHolder;
import app.toast.ActionCardViewHolder.ActionHandler;

public final class ToastClickListener implements View.OnClickListener {
    public final int classId;
    public final Object actionItem;
    public final Object viewHolder;

    public ToastClickListener(int i, Object obj, Object obj2) {
        this.classId = i;
        this.actionItem = obj;
        this.viewHolder = obj2;
    }

    @Override
    public final void onClick(View view) {
        int i = this.classId;
        if (i == 0) {
            ActionHandler actionHandler = ((ActionCardViewHolder) this.viewHolder).getActionHandler();
            if (actionHandler != null) {
                // The action item is cast without a null check, so a null item reaches the handler
                // unchanged.
                actionHandler.handleButtonClickInteraction((ActionItemData) this.actionItem);
            }
        } else if (i == 1) {
            ActionHandler actionHandler2 = ((ActionCardViewHolder) this.viewHolder).getActionHandler();
            if (actionHandler2 != null) {
                actionHandler2.handleButtonClickInteraction((ActionItemData) this.actionItem);
            }
        } else if (i == 2) {
            ActionHandler actionHandler3 = ((ActionCardViewHolder) this.viewHolder).getActionHandler();
            if (actionHandler3 != null) {
                actionHandler3.handleButtonClickInteraction((ActionItemData) this.actionItem);
            }
        } else {
            throw null;
        }
    }
}
