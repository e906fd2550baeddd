/*
 * Click listener for a restaurant tab header that sends a click action to the view holder's
 * resTabHeaderInteraction through onActionItemClicked2. Branch 0 sends the action of the header
 * data's right button, and branch 1 sends the action of its right icon.
 */
package unnamed;

import android.view.View;

import app.host.callbacks.ActionClickListener;
import app.restaurant.detail.TabHeaderViewHolder;
import com.library.zomato.ordering.data.ResTabsHeaderData;
import com.zomato.ui.lib.data.IconData;
import com.zomato.ui.lib.data.action.ActionItemData;
import com.zomato.ui.lib.data.button.ButtonData;

public final class TabHeaderClickListener implements View.OnClickListener {
    public final int branch;
    public final Object owner;
    public final Object tabsHeaderData;

    /**
     * The constructor takes the header data before the owner, the reverse of the field order.
     */
    public TabHeaderClickListener(int branch, Object tabsHeaderData, Object owner) {
        this.branch = branch;
        this.tabsHeaderData = tabsHeaderData;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        int i = this.branch;
        if (i != 0) {
            ActionItemData actionItemData = null;
            if (i == 1) {
                TabHeaderViewHolder viewHolder = (TabHeaderViewHolder) this.owner;
                ActionClickListener actionClickListener = viewHolder.resTabHeaderInteraction;
                IconData rightIcon = ((ResTabsHeaderData) this.tabsHeaderData).getRightIcon();
                // A missing icon passes null on rather than skipping the call, so the listener has
                // to accept a null action.
                if (rightIcon != null) {
                    actionItemData = rightIcon.getClickAction();
                }
                actionClickListener.onActionItemClicked2(actionItemData);
                return;
            }
            throw null;
        }
        TabHeaderViewHolder viewHolder = (TabHeaderViewHolder) this.owner;
        ActionClickListener actionClickListener = viewHolder.resTabHeaderInteraction;
        ButtonData rightButton = ((ResTabsHeaderData) this.tabsHeaderData).getRightButton();
        // The right button follows the same rule: a missing button yields a null action.
        actionClickListener.onActionItemClicked2(rightButton != null ? rightButton.getClickAction() : null);
    }
}
