/*
 * Handles clicks on the payment-gateway failure view of a cart fragment. Kind 0 hides the cart's
 * progress indicator, and kind 1 asks the cart to finish its screen. Both then hide the pg_failure
 * container. The cartViewModel call is skipped when that field is null, but the container is
 * hidden either way.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;

import app.cart.coroutines.CartPageView;
import com.application.zomato.R;
import com.application.zomato.lorneVioV2.cartPage.view.LorneVioV2CartFragment;

import kotlin.jvm.internal.Intrinsics;

public final class PgFailureClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public final Object extra;

    public PgFailureClickListener(int i, Object obj, Object obj2) {
        this.kind = i;
        this.target = obj;
        this.extra = obj2;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.kind;
        if (i != 0) {
            if (i == 1) {
                CartPageView cartPageView = ((LorneVioV2CartFragment) this.target).cartViewModel;
                if (cartPageView != null) {
                    cartPageView.finishScreen();
                }
                // requireView throws IllegalStateException when the fragment has no view, so a
                // click after its view is destroyed fails here.
                FrameLayout frameLayout = (FrameLayout) ((LorneVioV2CartFragment) this.target).requireView().findViewById(R.id.pg_failure);
                Intrinsics.checkNotNullExpressionValue(frameLayout, "pg_failure");
                frameLayout.setVisibility(View.GONE);
                return;
            }
            // Any kind other than 0 or 1 throws NullPointerException.
            throw null;
        }
        CartPageView cartPageView2 = ((LorneVioV2CartFragment) this.target).cartViewModel;
        if (cartPageView2 != null) {
            cartPageView2.hideProgress();
        }
        FrameLayout frameLayout2 = (FrameLayout) ((LorneVioV2CartFragment) this.target).requireView().findViewById(R.id.pg_failure);
        Intrinsics.checkNotNullExpressionValue(frameLayout2, "pg_failure");
        frameLayout2.setVisibility(View.GONE);
    }
}
