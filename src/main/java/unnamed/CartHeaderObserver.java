/*
 * Observes cart header data and binds it into one of a cart fragment's two headers: kind 0 feeds
 * the location header holder and view, and kind 1 feeds the scheduling header holder and view.
 * Each branch reads the fragment's holder and view fields. If either is still null, it fails with
 * an uninitialized-property exception. Otherwise it passes both, with the new data, to
 * CartFragment.bindHeader. The fragment's header fields must therefore be set before any value is
 * emitted.
 */
package unnamed;

import android.view.View;

import app.cart.billing.holders.CartHeaderViewHolder;
import com.library.zomato.ordering.menucart.rv.data.cart.CartHeaderData;
import com.library.zomato.ordering.menucart.views.CartFragment;

public final class CartHeaderObserver<T> implements androidx.lifecycle.Observer {
    // Selects which cart header (location or scheduling) this instance updates.
    public final int kind;
    /**
     * The CartFragment whose header fields are read; it is cast on every change, so passing any
     * other type fails with a ClassCastException.
     */
    public final Object owner;

    public CartHeaderObserver(int i, Object obj) {
        this.kind = i;
        this.owner = obj;
    }

    @Override
    public final void onChanged(Object t) {
        int i = this.kind;
        if (i == 0) {
            CartHeaderData cartHeaderData2 = (CartHeaderData) t;
            CartFragment cartFragment = (CartFragment) this.owner;
            CartHeaderViewHolder cartHeaderLocation = cartFragment.cartHeaderLocation;
            if (cartHeaderLocation == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("cartHeaderLocation");
                throw null;
            }
            View locationHeaderView = cartFragment.locationHeaderView;
            if (locationHeaderView == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("locationHeaderView");
                throw null;
            }
            CartFragment.bindHeader(cartFragment, cartHeaderLocation, cartHeaderData2, locationHeaderView);
        } else if (i == 1) {
            CartHeaderData cartHeaderData3 = (CartHeaderData) t;
            CartFragment cartFragment2 = (CartFragment) this.owner;
            CartHeaderViewHolder cartScheduling = cartFragment2.cartScheduling;
            if (cartScheduling == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("cartScheduling");
                throw null;
            }
            View schedulingHeader = cartFragment2.schedulingHeader;
            if (schedulingHeader == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("schedulingHeader");
                throw null;
            }
            CartFragment.bindHeader(cartFragment2, cartScheduling, cartHeaderData3, schedulingHeader);
        } else {
            // Any kind other than 0 or 1 throws a NullPointerException.
            throw null;
        }
    }
}
