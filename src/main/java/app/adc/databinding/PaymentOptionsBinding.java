/*
 * Abstract data-binding holder for a payment options screen, keeping the root constraint layout,
 * the options RecyclerView, an empty-state view and the bound view model. Its static bind builds
 * the concrete implementation directly around an already inflated root.
 */
package app.adc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import payments.zomato.molecules.PaymentsNoContentView;

import app.payments.methods.PaymentOptionsViewModel2;

public abstract class PaymentOptionsBinding extends ViewDataBinding {

    public static final int DEFAULT_ID = 0;

    @NonNull
    public final ConstraintLayout constraintRoot;

    @NonNull
    public final RecyclerView optionsList;

    @NonNull
    public final PaymentsNoContentView noContentView;

    /**
     * Writing this field directly skips the rebind that the implementation's setViewModel
     * schedules.
     */
    @Bindable
    public PaymentOptionsViewModel2 viewModel;

    public PaymentOptionsBinding(
            Object _bindingComponent,
            View _root,
            int _localFieldCount,
            ConstraintLayout constraintRoot,
            RecyclerView optionsList,
            PaymentsNoContentView noContentView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.constraintRoot = constraintRoot;
        this.optionsList = optionsList;
        this.noContentView = noContentView;
    }

    public abstract void setViewModel(@Nullable PaymentOptionsViewModel2 viewModel);

    /** Binds the payment options layout whose root is [view]. */
    @NonNull
    public static PaymentOptionsBinding bind(@NonNull View view) {
        // No layout-id lookup happens, so view must already be the root of the layout whose tags
        // and ids the implementation maps.
        return new PaymentOptionsBindingImpl(null, view);
    }
}
