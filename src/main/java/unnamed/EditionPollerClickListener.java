/*
 * Routes clicks on an EditionPollerActivity to the edition deep-link navigator. The action is read
 * from the activity's view model and handed to EditionDeepLinkRouter.navigator together with the
 * activity. Nothing happens if the action is null or no navigator is set, and the static navigator
 * field is read again on each click.
 */
package unnamed;

import android.view.View;

import com.zomato.library.edition.poller.EditionPollerActivity;
import com.zomato.ui.lib.data.action.ActionItemData;

import app.edition.router.EditionDeepLinkRouter;
import app.edition.router.EditionNavigator;

/**
 * kind 0 dispatches the view model's bottomAction, kind 1 its descriptionAction; both go through
 * the same navigator.
 */
public final class EditionPollerClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                // The action is read at click time, so a value set on the view model after the
                // listener was attached is still used.
                ActionItemData actionItemData = ((EditionPollerActivity) this.target).getViewModel().getBottomAction();
                if (actionItemData != null) {
                    EditionDeepLinkRouter editionDeepLinkRouter = EditionDeepLinkRouter.INSTANCE;
                    EditionPollerActivity editionPollerActivity = (EditionPollerActivity) this.target;
                    int i = EditionPollerActivity.DEFAULT_INDEX;
                    // A null navigator drops the click; it is not queued or retried.
                    EditionNavigator editionNavigator = EditionDeepLinkRouter.navigator;
                    if (editionNavigator != null) {
                        editionNavigator.handleAction(editionPollerActivity, actionItemData, false);
                        return;
                    }
                    return;
                }
                return;
            case 1:
                ActionItemData actionItemData2 = ((EditionPollerActivity) this.target).getViewModel().getDescriptionAction();
                if (actionItemData2 != null) {
                    EditionDeepLinkRouter editionDeepLinkRouter2 = EditionDeepLinkRouter.INSTANCE;
                    EditionPollerActivity editionPollerActivity2 = (EditionPollerActivity) this.target;
                    int i2 = EditionPollerActivity.DEFAULT_INDEX;
                    EditionNavigator editionNavigator2 = EditionDeepLinkRouter.navigator;
                    if (editionNavigator2 != null) {
                        // This is the same call as in kind 0; only the source of the action
                        // differs.
                        editionNavigator2.handleAction(editionPollerActivity2, actionItemData2, false);
                        return;
                    }
                    return;
                }
                return;
            default:
                // Any kind other than 0 or 1 throws a NullPointerException.
                throw null;
        }
    }

    public EditionPollerClickListener(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }
}
