/*
 * Abstract data-binding holder for a wallet top-up form: it keeps final references to the form's
 * text views, logo, input field, buttons, content group and empty-state view, and a protected view
 * model readable through getViewModel. A subclass supplies setViewModel, while bind locates the
 * binding for an inflated root view through the data-binding library using this form's layout id.
 */
package app.adc.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import payments.zomato.atoms.PaymentsButtonWithLoader;
import payments.zomato.baseui.atoms.buttons.PaymentsButton;
import payments.zomato.baseui.atoms.textviews.PaymentsTextView;
import payments.zomato.baseui.molecules.inputfields.PaymentsTextInputField;
import payments.zomato.molecules.PaymentsNoContentView;
import payments.zomato.ui.android.separatorNew.RenamedNitroZSeparator;

import x9.a.h.x.viewmodel.TopUpWalletViewModel;
import payments.zomato.paymentkit.R;

public abstract class PaymentFormBinding extends ViewDataBinding {

    public static final int DEFAULT_ID = 0;

    @NonNull
    public final PaymentsTextView footerView;

    @NonNull
    public final PaymentsTextView subtitleView;

    @NonNull
    public final PaymentsTextView titleView;

    @NonNull
    public final PaymentsTextView helperView;

    @NonNull
    public final ImageView logoImage;

    /**
     * Protected, so outside code reads it through getViewModel and changes it only through the
     * abstract setter.
     */
    @Bindable
    protected TopUpWalletViewModel viewModel;

    @NonNull
    public final PaymentsButtonWithLoader loaderButton;

    @NonNull
    public final PaymentsButton primaryButton;

    @NonNull
    public final PaymentsNoContentView noContentView;

    @NonNull
    public final FrameLayout rootLayout;

    @NonNull
    public final Group contentGroup;

    @NonNull
    public final PaymentsTextInputField inputField;

    @NonNull
    public final PaymentsButton secondaryButton;

    @NonNull
    public final PaymentsButton payButton;

    @NonNull
    public final PaymentsButton cancelButton;

    @NonNull
    public final PaymentsButton retryButton;

    /**
     * The subclass passes views in its own slot order, which differs from the field declaration
     * order; each stored view keeps the same name as its parameter.
     */
    public PaymentFormBinding(
            Object _bindingComponent,
            View _root,
            int _localFieldCount,
            FrameLayout rootLayout,
            PaymentsTextView titleView,
            PaymentsNoContentView noContentView,
            Group contentGroup,
            PaymentsButton payButton,
            PaymentsTextView subtitleView,
            ImageView logoImage,
            PaymentsTextView helperView,
            PaymentsTextView unusedTextView,
            PaymentsButtonWithLoader loaderButton,
            PaymentsTextInputField inputField,
            PaymentsButton primaryButton,
            PaymentsButton secondaryButton,
            PaymentsTextView footerView,
            RenamedNitroZSeparator separator,
            RenamedNitroZSeparator secondSeparator,
            PaymentsButton cancelButton,
            PaymentsButton retryButton) {
        // _localFieldCount is the number of observable slots the subclass tracks, handed through
        // to ViewDataBinding.
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.titleView = titleView;
        this.noContentView = noContentView;
        this.contentGroup = contentGroup;
        this.payButton = payButton;
        this.subtitleView = subtitleView;
        this.logoImage = logoImage;
        this.helperView = helperView;
        this.loaderButton = loaderButton;
        this.inputField = inputField;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.footerView = footerView;
        this.cancelButton = cancelButton;
        this.retryButton = retryButton;
    }

    /**
     * Declared here so callers holding this abstract type can set the model; the getter below
     * returns whatever the implementation stored in viewModel.
     */
    public abstract void setViewModel(@Nullable TopUpWalletViewModel viewModel);

    /**
     * Null until a model is set, or after null is set.
     */
    @Nullable
    public TopUpWalletViewModel getViewModel() {
        return viewModel;
    }

    /**
     * Passes a null binding component, so DataBindingUtil's default component applies; the cast
     * assumes the library returns this form's binding class for that layout id.
     */
    public static PaymentFormBinding bind(@NonNull View view) {
        // The view passed in must be the root of payments_activity_top_up_wallet.
        return (PaymentFormBinding) bind(null, view, R.layout.payments_activity_top_up_wallet);
    }
}
