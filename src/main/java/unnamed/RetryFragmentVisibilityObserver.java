/*
 * Drives a RetryFragment's no-content view from Boolean LiveData, with kind choosing the effect: 0
 * switches between the loading state and the error state, and 1 shows or hides the view. The view
 * is looked up through RetryFragment.getNoContentView on each change and is not kept in a field.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import androidx.lifecycle.Observer;

import payments.zomato.molecules.PaymentsNoContentView;
import payments.zomato.paymentkit.retry.RetryFragment;

public final class RetryFragmentVisibilityObserver<T> implements Observer {
    public final int kind;
    public final Object target;

    public RetryFragmentVisibilityObserver(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onChanged(Object obj) {
        int i = this.kind;
        if (i != 0) {
            if (i == 1) {
                Boolean bool = (Boolean) obj;
                ViewGroup noContentView = RetryFragment.getNoContentView((RetryFragment) this.target);
                // A null value fails this Kotlin null check and throws before the view is touched.
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(bool, "it");
                // 0 and 8 are View.VISIBLE and View.GONE, so false takes the view out of the
                // layout instead of leaving blank space.
                noContentView.setVisibility(bool.booleanValue() ? 0 : 8);
                return;
            }
            throw null;
        }
        Boolean bool2 = (Boolean) obj;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(bool2, "it");
        if (bool2.booleanValue()) {
            // True shows the no-content view's loading state. False sets the error state using that view's
            // own context.
            RetryFragment.getNoContentView((RetryFragment) this.target).showLoading();
        } else {
            PaymentsNoContentView noContentView2 = RetryFragment.getNoContentView((RetryFragment) this.target);
            Context context = RetryFragment.getNoContentView((RetryFragment) this.target).getContext();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(context, "noContentView.context");
            noContentView2.setErrorState(context);
        }
    }
}
