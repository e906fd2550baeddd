/*
 * Handles the clear-cart bottom sheet's buttons for a saved cart. Proceeding reopens that cart's
 * menu screen in bottom-sheet mode, and clearing drops the saved cart from cache. Null data, a
 * null action type, any other action type and dismissal do nothing.
 */
package app.bridge;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.application.zomato.app.ZomatoApp;
import com.application.zomato.newRestaurant.view.ResMenuCartActivity;
import com.library.zomato.ordering.menucart.models.OrderType;
import com.library.zomato.ordering.menucart.models.ResMenuInitModel;
import com.library.zomato.ordering.menucart.views.MenuCartActivity;
import com.library.zomato.ordering.utils.ZUtilKT;
import com.library.zomato.ordering.views.ClearCartBottomSheet;
import com.zomato.ui.lib.data.action.ActionItemData;

import f.a.a.a.cart.SavedCart;
import app.config.FeatureFlags;
import app.utils.Prefs;

import java.util.Objects;

public class ClearCartSheetListener implements ClearCartBottomSheet.Listener {

    public final SavedCart cartState;
    public final Activity activity;

    public ClearCartSheetListener(ZomatoApp app, SavedCart cartState, Activity activity) {
        this.cartState = cartState;
        this.activity = activity;
    }

    @Override
    public void onButtonClicked(ActionItemData data) {
        if (data != null && data.getActionType() != null) {
            if (data.getActionType().equals("proceed_with_these_items")) {
                Bundle bundle = new Bundle();
                bundle.putInt("res_id", cartState.itemCountCache);
                bundle.putBoolean("IS_BOTTOM_SHEET_MODE", true);
                // The delivery mode comes from the saved cart's order type and is compared below
                // with dine-out's, which decides which screen opens.
                bundle.putString("delivery_mode", cartState.orderType.getDeliveryModePickup());
                Context context = activity;
                // The flag is reread from preferences on each tap and written to the shared
                // static, so other readers of FeatureFlags.isOrpEnabled see the refreshed value.
                FeatureFlags.isOrpEnabled = Prefs.getBoolean("is_orp_enabled", false);
                // Dine-out always opens the classic menu cart screen
                if (!Objects.equals(bundle.getString("delivery_mode"), OrderType.DINEOUT.getDeliveryModePickup())
                        && FeatureFlags.isOrpEnabled) {
                    // This branch is reached only for non-dine-out modes with ORP on. resId is
                    // read back from the bundle and falls back to 0 if the key is absent.
                    ResMenuCartActivity.Companion companion = ResMenuCartActivity.Companion;
                    int resId = bundle.getInt("res_id", 0);
                    ResMenuInitModel.Flow flow = ResMenuInitModel.Flow.MENU;
                    context.startActivity(companion.buildIntent(context, bundle, resId, flow, null));
                } else {
                    // Dine-out carts, or any cart while ORP is off, open MenuCartActivity with 0
                    // in the position where the other branch passes the id.
                    MenuCartActivity.Companion companion = MenuCartActivity.Companion;
                    context.startActivity(companion.createIntent(context, bundle, 0, null));
                }
            } else if (data.getActionType().equals("clear_cart")) {
                ZUtilKT.removeSavedCartFromCache();
            }
        }
    }

    @Override
    public void onDismiss() {

    }
}
