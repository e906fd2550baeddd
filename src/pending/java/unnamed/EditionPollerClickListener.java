package unnamed;

import android.view.View;

import com.zomato.library.edition.poller.EditionPollerActivity;
import com.zomato.ui.lib.data.action.ActionItemData;

import app.edition.router.EditionDeepLinkRouter;
import f.j.b.f.h.a.um;

/**
 * kind 0 dispatches the view model's buttonAction, kind 1 its addBookingResult; both go through
 * the same navigator.
 */
public final class EditionPollerClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                ActionItemData actionItemData = ((EditionPollerActivity) this.target).getViewModel().buttonAction;
                // A null action makes the click a no-op.
                if (actionItemData != null) {
                    EditionDeepLinkRouter editionDeepLinkRouter = EditionDeepLinkRouter.instance;
                    EditionPollerActivity editionPollerActivity = (EditionPollerActivity) this.target;
                    int i = EditionPollerActivity.DEFAULT_INDEX;
                    EditionDeepLinkRouter.EditionNavigator editionNavigator = EditionDeepLinkRouter.navigator;
                    // The navigator is static and may be unset; then nothing happens.
                    if (editionNavigator != null) {
                        um.X1(editionNavigator, editionPollerActivity, actionItemData, false, 4, null);
                        return;
                    }
                    return;
                }
                return;
            case 1:
                ActionItemData actionItemData2 = ((EditionPollerActivity) this.target).getViewModel().addBookingResult;
                if (actionItemData2 != null) {
                    EditionDeepLinkRouter editionDeepLinkRouter2 = EditionDeepLinkRouter.instance;
                    EditionPollerActivity editionPollerActivity2 = (EditionPollerActivity) this.target;
                    int i2 = EditionPollerActivity.DEFAULT_INDEX;
                    EditionDeepLinkRouter.EditionNavigator editionNavigator2 = EditionDeepLinkRouter.navigator;
                    if (editionNavigator2 != null) {
                        um.X1(editionNavigator2, editionPollerActivity2, actionItemData2, false, 4, null);
                        return;
                    }
                    return;
                }
                return;
            default:
                // Unknown kinds throw a NullPointerException.
                throw null;
        }
    }

    public EditionPollerClickListener(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }
}
