/*
 * Declares the abstract data-binding base for a layout with a root frame and a text view, exposing
 * both as final fields next to a protected view-model slot. The static bind casts the generic
 * binding for the given root view to this type, and getViewModel returns the paymentMethod field.
 */
package app.adc.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import payments.zomato.baseui.atoms.textviews.PaymentsTextView;

import app.touchpoints.viewmodel.AdcViewModel;
import payments.zomato.paymentkit.R;

public abstract class  TopUpPaymentMethodBinding extends ViewDataBinding {
    protected AdcViewModel paymentMethod;
    public final PaymentsTextView terms;
    public final FrameLayout rootLayout;

    public static final int DEFAULT_FLAG = 0;

    /**
     * The title view passed in is stored as terms; the frame becomes rootLayout.
     */
    public TopUpPaymentMethodBinding(Object _bindingComponent, View _root
                , int _localFieldCount, FrameLayout rootFrame, PaymentsTextView titleView, FragmentContainerView container
                ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootFrame;
        this.terms = titleView;
    }
    /**
     * Implementations decide whether to store the model in paymentMethod, which getViewModel
     * returns.
     */
    public abstract void setViewModel(AdcViewModel paymentMethod);

    public AdcViewModel getViewModel() {
        return paymentMethod;
    }

    public static TopUpPaymentMethodBinding bind(View view) {
        // The view passed in must be the root of payments_adcb_touchpoints_activity.
        return (TopUpPaymentMethodBinding) bind(null, view, R.layout.payments_adcb_touchpoints_activity);
    }

}
