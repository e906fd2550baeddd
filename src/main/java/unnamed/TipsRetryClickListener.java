/*
 * Click handler on the payment-failure view of a tips cart sheet. Type 1 dismisses the failure and
 * type 0 retries the payment; both then hide the pg_failure view.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;

import com.library.zomato.ordering.R;
import com.library.zomato.ordering.crystal.tips.TipsCartBottomSheet;

import app.tips.cart.TipsCartVM;

public final class TipsRetryClickListener implements View.OnClickListener {
    public final int type;
    public final Object target;
    public final Object extra;

    public TipsRetryClickListener(int n, Object object, Object object2) {
        this.type = n;
        this.target = object;
        this.extra = object2;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            default: {
                throw null;
            }
            case 1: {
                TipsCartVM viewModel = ((TipsCartBottomSheet) this.target).getViewModel();
                if (viewModel != null) {
                    viewModel.dismissPaymentFailure();
                }
                // The view is hidden even when the view model is null, and requireView throws if
                // the sheet has no view.
                FrameLayout frameLayout = (FrameLayout) ((TipsCartBottomSheet) this.target).requireView().findViewById(R.id.pg_failure);
                frameLayout.setVisibility(View.GONE);
                return;
            }
            case 0: 
        }
        TipsCartVM viewModel = ((TipsCartBottomSheet) this.target).getViewModel();
        if (viewModel != null) {
            viewModel.retryPayment();
        }
        FrameLayout frameLayout = (FrameLayout) ((TipsCartBottomSheet) this.target).requireView().findViewById(R.id.pg_failure);
        frameLayout.setVisibility(View.GONE);
    }
}
