/*
 * Click listener for a cart location row that forwards the primary button's click action to the
 * LocationViewHolder's location change listener. Its two kinds differ only in how they handle a
 * missing primary action.
 */
package unnamed;

import android.view.View;

import com.library.zomato.ordering.menucart.rv.data.cart.CartLocationData;
import com.zomato.ui.lib.data.button.ButtonData;

import app.cart.billing.holders.LocationViewHolder;

public final class CartLocationClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public final Object data;

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                ((LocationViewHolder) this.target).getLocationChangeListener().onLocationClicked(((CartLocationData) this.data).getPrimaryaction().getClickAction());
                return;
            case 1:
                LocationViewHolder.LocationChangeClickListener locationChangeClickListener = ((LocationViewHolder) this.target).getLocationChangeListener();
                ButtonData primaryaction = ((CartLocationData) this.data).getPrimaryaction();
                // Kind 1 tolerates a missing primary action and passes null to onLocationClicked
                // instead.
                locationChangeClickListener.onLocationClicked(primaryaction != null ? primaryaction.getClickAction() : null);
                return;
            default:
                // Any kind other than 0 or 1 throws a NullPointerException.
                throw null;
        }
    }

    public CartLocationClickListener(int i, Object obj, Object obj2) {
        this.kind = i;
        this.target = obj;
        this.data = obj2;
    }
}
