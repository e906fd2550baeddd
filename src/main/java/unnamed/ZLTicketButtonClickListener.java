/*
 * Click listener that forwards a ButtonData's click action to a ZLTicketPageFragment through
 * onActionClicked, with kinds 0 and 1 behaving alike. The button comes from target and the
 * fragment from secondTarget.
 */
package unnamed;

import android.view.View;

import com.application.zomato.galvotro.v2.ZLTicketPageFragment;
import com.zomato.ui.lib.data.action.ActionItemData;
import com.zomato.ui.lib.data.button.ButtonData;

public final class ZLTicketButtonClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public final Object secondTarget;
    public final Object tertiaryTarget;

    public ZLTicketButtonClickListener(int kind, Object target, Object secondTarget, Object tertiaryTarget) {
        this.kind = kind;
        this.target = target;
        this.secondTarget = secondTarget;
        this.tertiaryTarget = tertiaryTarget;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        if (i != 0) {
            if (i == 1) {
                // The action is read when the click happens, not when the listener is built, so it
                // reflects the button's current data; a null action makes the click do nothing.
                ActionItemData clickAction2 = ((ButtonData) this.target).getClickAction();
                if (clickAction2 != null) {
                    ((ZLTicketPageFragment) this.secondTarget).onActionClicked(clickAction2);
                    return;
                }
                return;
            }
            // Any kind other than 0 or 1 raises a NullPointerException.
            throw null;
        }
        ActionItemData clickAction = ((ButtonData) this.target).getClickAction();
        if (clickAction != null) {
            ((ZLTicketPageFragment) this.secondTarget).onActionClicked(clickAction);
        }
    }
}
