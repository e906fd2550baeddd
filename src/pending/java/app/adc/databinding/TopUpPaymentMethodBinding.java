package app.adc.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import payments.zomato.baseui.atoms.textviews.PaymentsTextView;

import app.touchpoints.viewmodel.AdcViewModel;

/**
 * Abstract binding base that holds the root frame and title view, and declares the payment-method
 * variable setter.
 */
public abstract class  TopUpPaymentMethodBinding extends ViewDataBinding {
    public AdcViewModel mPaymentMethod;
    public final PaymentsTextView titleView;
    public final FrameLayout rootFrame;

    public static final int DEFAULT_FLAG = 0;

    /**
     * The container argument is accepted but never stored, so subclasses cannot reach it through
     * this base class.
     */
    public TopUpPaymentMethodBinding(Object _bindingComponent, View _root
                , int _localFieldCount, FrameLayout rootFrame, PaymentsTextView titleView, FragmentContainerView container
                ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootFrame = rootFrame;
        this.titleView = titleView;
    }
    public abstract void setPaymentMethod(AdcViewModel paymentMethod);

}
