/*
 * Handles clicks for an EditionRewardActivity, with the constructor's kind picking the action:
 * kind 0 finishes the activity and kind 1 passes the activity's button click action to the
 * navigator held by the shared deep-link router.
 */
package unnamed;

import android.view.View;

import app.edition.router.EditionDeepLinkRouter;
import app.edition.router.EditionNavigator;
import com.zomato.library.edition.reward.EditionRewardActivity;
import com.zomato.ui.lib.data.action.ActionItemData;
import com.zomato.ui.lib.data.button.ButtonData;


public final class EditionRewardClickListener implements View.OnClickListener {
    /**
     * Values other than 0 and 1 reach the throw when clicked.
     */
    public final int kind;
    public final Object activity;

    public EditionRewardClickListener(int i, Object obj) {
        this.kind = i;
        this.activity = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.kind;
        if (i != 0) {
            if (i != 1) {
                throw null;
            }
            EditionDeepLinkRouter router = EditionDeepLinkRouter.INSTANCE;
            EditionNavigator editionNavigator = EditionDeepLinkRouter.navigator;
            // Nothing happens if the router has no navigator yet, or if the activity has no button
            // data or that button has no click action; the activity itself is passed to
            // handleAction along with the action.
            if (editionNavigator != null) {
                EditionRewardActivity editionRewardActivity = (EditionRewardActivity) this.activity;
                ButtonData buttonData = editionRewardActivity.getButtonData();
                if (buttonData != null) {
                    ActionItemData clickAction = buttonData.getClickAction();
                    if (clickAction != null) {
                        editionNavigator.handleAction(editionRewardActivity, clickAction, false);
                    }
                }
            }
            return;
        }
        ((EditionRewardActivity) this.activity).finish();
    }
}
