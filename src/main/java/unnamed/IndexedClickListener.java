/*
 * Click handler for a history activity's toolbar: mode 0 behaves as back navigation and mode 1
 * runs the click action configured on the right toolbar button.
 */
package unnamed;

import android.view.View;

import com.application.zomato.R;
import com.application.zomato.gold.newgold.history.GoldHistoryActivity;
import com.application.zomato.lorneVio.LorneVioTrackingHelper;
import com.application.zomato.lorneVio.LorneVioTrackingHelperTrackHistoryPageChatTapClosure;
import com.zomato.ui.lib.atom.ZButton;
import com.zomato.ui.lib.data.action.ActionItemData;
import com.zomato.ui.lib.data.button.ButtonData;

public final class IndexedClickListener implements View.OnClickListener {
    public final int mode;
    public final Object target;

    public IndexedClickListener(int i, Object obj) {
        this.mode = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        int i = this.mode;
        if (i == 0) {
            ((GoldHistoryActivity) this.target).onBackPressed();
        } else if (i == 1) {
            // The button's data is read at click time, so a button with no data or no click action
            // does nothing and records no tracking event.
            ButtonData currentData = ((ZButton) ((GoldHistoryActivity) this.target).findViewById(R.id.toolbarRightButton)).getCurrentData();
            if (currentData != null) {
                ActionItemData clickAction = currentData.getClickAction();
                if (clickAction != null) {
                    // Tracking goes through executeAsync before the action is handed on together
                    // with the activity.
                    LorneVioTrackingHelper.INSTANCE.executeAsync(LorneVioTrackingHelperTrackHistoryPageChatTapClosure.INSTANCE);
                    n7.b0.a.A0((GoldHistoryActivity) this.target, clickAction, null, 4);
                }
            }
        } else {
            // Any other mode throws a NullPointerException.
            throw null;
        }
    }
}
