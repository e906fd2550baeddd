/*
 * Typed handle for the activity_referral layout. It exposes the share message texts, promo
 * buttons, empty-state and progress views, the promo container, and headerContainer, which is a
 * nested binding for an included header rather than a view. The constructor fills these final
 * fields once, while the mutable mTitle holds the header model that the abstract setTitle stores
 * and getTitle returns. The static inflate and bind overloads end in the two deprecated ones,
 * which pass the layout id to ViewDataBinding and cast the result to this type.
 */
package com.library.zomato.ordering.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.library.zomato.ordering.R;
import com.zomato.ui.android.buttons.ZDashedButton;
import com.zomato.ui.android.emptyStates.NoContentView;
import com.zomato.ui.lib.atom.ZButton;
import com.zomato.ui.lib.atom.ZTextView;

import app.payments.databinding.ImageTextItemBindingBase;
import app.payments.methods.form.PaymentPageHeaderHolder;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

public abstract class ActivityReferralBinding extends ViewDataBinding {
    @NonNull
    public final ZDashedButton freeMealPromocodeText;
    /**
     * A child binding, not a View: setting a model on it updates the included header's own views.
     */
    @NonNull
    public final ImageTextItemBindingBase headerContainer;
    @NonNull
    public final NoContentView referralNoData;
    @NonNull
    public final LinearLayout referralProgressContainer;
    @NonNull
    public final ZTextView shareMsg;
    @NonNull
    public final ZTextView shareMsgSubtext;
    @NonNull
    public final ZButton sharePromoButton;
    @NonNull
    public final RelativeLayout sharePromoContainer;
    /**
     * Null until setTitle runs. The field is public, but writing it directly skips the dirty flag
     * and the rebind that setTitle performs in the Impl.
     */
    @Nullable
    public PaymentPageHeaderHolder mTitle;

    /**
     * The Impl stores the holder, marks it dirty and schedules a rebind that later passes it on to
     * headerContainer.
     */
    public abstract void setTitle(@Nullable PaymentPageHeaderHolder paymentPageHeaderHolder);

    /**
     * Each view argument is stored as given, and i goes unchanged to ViewDataBinding.
     */
    public ActivityReferralBinding(Object obj, View view, int i, ZDashedButton freeMealPromocodeText, ImageTextItemBindingBase headerContainer, NoContentView referralNoData, LinearLayout referralProgressContainer, ZTextView shareMsg, ZTextView shareMsgSubtext, ZButton sharePromoButton, RelativeLayout sharePromoContainer) {
        super(obj, view, i);
        this.freeMealPromocodeText = freeMealPromocodeText;
        this.headerContainer = headerContainer;
        this.referralNoData = referralNoData;
        this.referralProgressContainer = referralProgressContainer;
        this.shareMsg = shareMsg;
        this.shareMsgSubtext = shareMsgSubtext;
        this.sharePromoButton = sharePromoButton;
        this.sharePromoContainer = sharePromoContainer;
    }

    /**
     * Delegates with a null component object and no parent, so the root is inflated detached.
     */
    @NonNull
    public static ActivityReferralBinding inflate(@NonNull LayoutInflater layoutInflater) {
        DataBindingComponent dataBindingComponent = DataBindingUtil.getDefaultComponent();
        return inflate(layoutInflater, null);
    }

    @Nullable
    public PaymentPageHeaderHolder getTitle() {
        return this.mTitle;
    }

    @NonNull
    @Deprecated
    public static ActivityReferralBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        return (ActivityReferralBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_referral, null, false, obj);
    }

    /**
     * The view must be the root of an inflated activity_referral layout.
     */
    @NonNull
    public static ActivityReferralBinding bind(@NonNull View view) {
        DataBindingComponent dataBindingComponent = DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    /**
     * When z is true the root is attached to viewGroup; when it is false, viewGroup only supplies
     * layout params.
     */
    @NonNull
    public static ActivityReferralBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        DataBindingComponent dataBindingComponent = DataBindingUtil.getDefaultComponent();
        return inflate(layoutInflater, viewGroup, z, null);
    }

    @Deprecated
    public static ActivityReferralBinding bind(@NonNull View view, @Nullable Object obj) {
        return (ActivityReferralBinding) ViewDataBinding.bind(obj, view, R.layout.activity_referral);
    }

    @NonNull
    @Deprecated
    public static ActivityReferralBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        // The cast fails if the binding made for this layout id is not a subclass of this type.
        return (ActivityReferralBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_referral, viewGroup, z, obj);
    }
}
