/*
 * Handles clicks on the two buttons of an edition confirm-address screen: id 0 reads the view
 * model's fetcher button data and id 1 reads its repo button data. For either button, an edition
 * action item, when present, goes to the overlay helper and the click ends there. Otherwise the
 * button's click action is routed through the deep-link router's navigator. Missing data or a
 * missing navigator make the click a no-op, and any other id throws a NullPointerException.
 */
package unnamed;

import android.view.View;

import com.zomato.library.edition.confirmaddress.EditionConfirmAddressActivity;
import com.zomato.library.edition.misc.models.EditionActionItemData;
import com.zomato.library.edition.misc.models.EditionButtonData;
import com.zomato.ui.lib.data.action.ActionItemData;
import com.zomato.ui.lib.data.button.ButtonData;

import app.edition.router.EditionDeepLinkRouter;
import app.edition.router.EditionNavigator;
import app.edition.overlay.EditionOverlayHelper;

public final class EditionConfirmAddressClickListener implements View.OnClickListener {
    /** Selects which button this instance handles. */
    public final int id;
    public final Object target;

    public EditionConfirmAddressClickListener(int i, Object obj) {
        this.id = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        // Both branches share these locals, which are assigned inside their null-check conditions.
        ActionItemData clickAction;
        EditionActionItemData editionActionItemData;
        int i = this.id;
        if (i != 0) {
            if (i == 1) {
                EditionConfirmAddressActivity editionConfirmAddressActivity = (EditionConfirmAddressActivity) this.target;
                EditionConfirmAddressActivity.Companion companion = EditionConfirmAddressActivity.Companion;
                EditionButtonData editionButtonData = editionConfirmAddressActivity.getViewModel().repo;
                // The edition action item takes priority, and the click action is read only when
                // the item is absent.
                if (!(editionButtonData == null || (editionActionItemData = editionButtonData.getEditionActionItemData()) == null)) {
                    EditionOverlayHelper.utils.handleActionItem((EditionConfirmAddressActivity) this.target, editionActionItemData);
                    return;
                }
                EditionConfirmAddressActivity clickActivity = (EditionConfirmAddressActivity) this.target;
                ButtonData buttonData = clickActivity.getViewModel().repo;
                if (buttonData != null && (clickAction = buttonData.getClickAction()) != null) {
                    EditionDeepLinkRouter editionDeepLinkRouter = EditionDeepLinkRouter.INSTANCE;
                    // The navigator is a static field on the router and may be null, in which case
                    // the click does nothing.
                    EditionNavigator editionNavigator = EditionDeepLinkRouter.navigator;
                    if (editionNavigator != null) {
                        editionNavigator.handleAction(clickActivity, clickAction, false);
                        return;
                    }
                    return;
                }
                return;
            }
            throw null;
        }
        EditionConfirmAddressActivity editionConfirmAddressActivity = (EditionConfirmAddressActivity) this.target;
        EditionConfirmAddressActivity.Companion companion = EditionConfirmAddressActivity.Companion;
        EditionButtonData editionButtonData = editionConfirmAddressActivity.getViewModel().fetcher;
        if (!(editionButtonData == null || (editionActionItemData = editionButtonData.getEditionActionItemData()) == null)) {
            EditionOverlayHelper.utils.handleActionItem((EditionConfirmAddressActivity) this.target, editionActionItemData);
            return;
        }
        // Fallback for id 0: the same steps as id 1, applied to the fetcher data.
        EditionConfirmAddressActivity clickActivity = (EditionConfirmAddressActivity) this.target;
        ButtonData buttonData = clickActivity.getViewModel().fetcher;
        if (buttonData != null && (clickAction = buttonData.getClickAction()) != null) {
            EditionDeepLinkRouter editionDeepLinkRouter = EditionDeepLinkRouter.INSTANCE;
            EditionNavigator editionNavigator = EditionDeepLinkRouter.navigator;
            if (editionNavigator != null) {
                editionNavigator.handleAction(clickActivity, clickAction, false);
            }
        }
    }
}
