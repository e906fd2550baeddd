/*
 * Click listener for the failure panel of a RalreRioCartFragment. Kind 0 triggers the view model's
 * primary failure action and kind 1 its secondary one, and both then hide the pg_failure
 * FrameLayout. Any other kind raises a NullPointerException.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;

import com.application.zomato.R;
import com.application.zomato.ralrerio.cartPage.view.RalreRioCartFragment;

import ralrerio.cart.logic.RalreRioCartView;

public final class RalreRioCartClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public final Object secondTarget;

    public RalreRioCartClickListener(int kind, Object target, Object secondTarget) {
        this.kind = kind;
        this.target = target;
        this.secondTarget = secondTarget;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        if (i != 0) {
            if (i == 1) {
                // A null viewModel skips the action, but the panel is still hidden.
                RalreRioCartView ralreRioCartView = ((RalreRioCartFragment) this.target).viewModel;
                if (ralreRioCartView != null) {
                    ralreRioCartView.onFailureSecondaryAction();
                }
                // requireView throws if the fragment has no view, and the Kotlin check throws if
                // pg_failure is missing from the layout, so the click fails instead of quietly
                // leaving the panel shown.
                FrameLayout frameLayout = (FrameLayout) ((RalreRioCartFragment) this.target).requireView().findViewById(R.id.pg_failure);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(frameLayout, "pg_failure");
                frameLayout.setVisibility(8);
                return;
            }
            throw null;
        }
        RalreRioCartView ralreRioCartView2 = ((RalreRioCartFragment) this.target).viewModel;
        if (ralreRioCartView2 != null) {
            ralreRioCartView2.onFailurePrimaryAction();
        }
        FrameLayout frameLayout2 = (FrameLayout) ((RalreRioCartFragment) this.target).requireView().findViewById(R.id.pg_failure);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(frameLayout2, "pg_failure");
        frameLayout2.setVisibility(8);
    }
}
