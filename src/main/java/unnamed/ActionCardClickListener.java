/*
 * One click listener class serves two action-card buttons, and kind picks the behaviour. The three
 * Object fields are cast to different types depending on kind, so the constructor's argument order
 * must match the case that will read them. Both cases end by forwarding an item type identifier
 * and a click action to the RestaurantScreenCallbacks returned by a LottieAnimationViewHolder's
 * getInteraction.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import com.application.zomato.newRestaurant.models.models_v14.actionCardsData.ActionCardItemRendererData;
import com.application.zomato.newRestaurant.models.models_v14.actionCardsData.BaseAdditionalActionCardData;
import com.zomato.ui.lib.data.action.ActionItemData;
import com.zomato.ui.lib.data.button.ButtonData;

import com.zomato.ui.android.utils.ViewUtils;
import app.host.callbacks.RestaurantScreenCallbacks;
import app.restaurant.viewholders.LottieAnimationViewHolder;
import kotlin.jvm.internal.Intrinsics;

public final class ActionCardClickListener implements View.OnClickListener {
    /**
     * Selects the case in onClick: 0 or 1. Any other value makes onClick throw a
     * NullPointerException through throw null.
     */
    public final int kind;
    /**
     * For kind 0 this is the ButtonData whose click action is sent. For kind 1 it is the
     * LottieAnimationViewHolder.
     */
    public final Object target;
    /**
     * For kind 0 this is the view holder. For kind 1 it is a BaseAdditionalActionCardData that may
     * be null.
     */
    public final Object data;
    public final Object data1;

    @Override
    public final void onClick(View view) {
        String type = null;
        switch (this.kind) {
            case 0:
                RestaurantScreenCallbacks additionalActionCardInteractionListener = ((LottieAnimationViewHolder) this.data).getInteraction();
                String itemTypeIdentifier = ((ActionCardItemRendererData) this.data1).getItemTypeIdentifier();
                ActionItemData clickAction = ((ButtonData) this.target).getClickAction();
                // Kind 0 passes null for the type, bundle and card data, so only the identifier
                // and the button's own click action reach the listener.
                additionalActionCardInteractionListener.onActionClicked(null, null, null, itemTypeIdentifier, clickAction);
                return;
            case 1:
                // The click is ignored unless the card data is non-null and isEnabled() returns
                // TRUE. A null card compares null with TRUE, which is false, so it falls through
                // to the bare return.
                if (Intrinsics.areEqual(((BaseAdditionalActionCardData) this.data) != null ? ((BaseAdditionalActionCardData) this.data).isEnabled() : null, Boolean.TRUE)) {
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("IS_BOTTOM_SHEET_MODE", true);
                    bundle.putBoolean("enable_pull_collapse", false);
                    Intrinsics.checkNotNullExpressionValue(view, "it");
                    // The clicked view's on-screen rectangle is stored under expand_from_rect next
                    // to the two bottom-sheet flags.
                    bundle.putParcelable("expand_from_rect", ViewUtils.getScreenRect(view));
                    RestaurantScreenCallbacks additionalActionCardInteractionListener2 = ((LottieAnimationViewHolder) this.target).getInteraction();
                    BaseAdditionalActionCardData baseAdditionalActionCardData = (BaseAdditionalActionCardData) this.data;
                    if (baseAdditionalActionCardData != null) {
                        type = baseAdditionalActionCardData.getType();
                    }
                    // Unlike kind 0, the click action here comes from the renderer data's action
                    // card rather than from a ButtonData.
                    additionalActionCardInteractionListener2.onActionClicked(type, bundle, (BaseAdditionalActionCardData) this.data, ((ActionCardItemRendererData) this.data1).getItemTypeIdentifier(), ((ActionCardItemRendererData) this.data1).getActionCardData().getClickAction());
                    return;
                }
                return;
            default:
                throw null;
        }
    }

    public ActionCardClickListener(int i, Object obj, Object obj2, Object obj3) {
        this.kind = i;
        this.target = obj;
        this.data = obj2;
        this.data1 = obj3;
    }
}
