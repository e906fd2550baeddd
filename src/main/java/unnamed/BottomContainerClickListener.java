/*
 * Forwards a click on a type-4 restaurant card's bottom container to the card's interaction
 * callback, passing along the stored action item. The host must be a RestaurantCardType4View and
 * the action item an ActionItemData, or the casts throw.
 */
package unnamed;

import android.view.View;

import app.rescard.type4.RestaurantCardType4View;

import com.zomato.ui.lib.data.action.ActionItemData;

public final class BottomContainerClickListener implements View.OnClickListener {
    public final int mode;
    public final Object actionItem;
    public final Object extra;
    public final Object host;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Modes 0 and 1 do the same thing, and nothing happens when the card has no interaction
        // set.
        int i = this.mode;
        if (i != 0) {
            if (i == 1) {
                RestaurantCardType4View.Type4Interaction interaction2 = ((RestaurantCardType4View) this.host).getInteraction();
                if (interaction2 != null) {
                    interaction2.onBottomContainerClicked((ActionItemData) this.actionItem);
                    return;
                }
                return;
            }
            // Any mode other than 0 or 1 throws a NullPointerException.
            throw null;
        }
        RestaurantCardType4View.Type4Interaction interaction = ((RestaurantCardType4View) this.host).getInteraction();
        if (interaction != null) {
            interaction.onBottomContainerClicked((ActionItemData) this.actionItem);
        }
    }

    public BottomContainerClickListener(int mode, Object actionItem, Object extra, Object host) {
        this.mode = mode;
        this.actionItem = actionItem;
        this.extra = extra;
        this.host = host;
    }
}
