/*
 * Concrete referral binding that forwards the title holder into an included header binding.
 * mapBindings fills a nine-slot array; slot 2 holds the header's child binding through sIncludes,
 * and slots 3 to 8 hold id-mapped views. setTitle registers the holder as observable field 0 and
 * sets dirty bit 1, while changes from the holder (field 0) or the header (field 1, bit 2) arrive
 * through onFieldChange. executeBindings reads and clears the bits under the lock and pushes
 * mTitle into headerContainer when bit 1 or the invalidate bit 4 is set. It then always runs the
 * header's own pending bindings.
 */
package com.library.zomato.ordering.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.library.zomato.ordering.R;
import com.zomato.ui.android.buttons.ZDashedButton;
import com.zomato.ui.android.emptyStates.NoContentView;
import com.zomato.ui.lib.atom.ZButton;
import com.zomato.ui.lib.atom.ZTextView;

import app.payments.databinding.ImageTextItemBindingBase;
import app.payments.methods.form.PaymentPageHeaderHolder;

import androidx.databinding.DataBindingComponent;

public class ActivityReferralBindingImpl extends ActivityReferralBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * All bits are set until the constructor's invalidateAll leaves only bit 4. Bit 1 marks a new
     * title and bit 2 marks a header change.
     */
    private long mDirtyFlags = -1;
    @NonNull
    private final RelativeLayout mboundView0;

    public ActivityReferralBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        // 9 slots: the root at 0, the promo container at 1, the included header at 2, and the six
        // ids in sViewsWithIds.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 9, sIncludes, sViewsWithIds));
    }

    static {
        IncludedLayouts includedLayouts = new IncludedLayouts(9);
        sIncludes = includedLayouts;
        // the header layout is included inside view 1 and bound at index 2
        includedLayouts.setIncludes(1, new String[]{"payment_page_header_layout"}, new int[]{2}, new int[]{R.layout.payment_page_header_layout});
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.share_msg, 3);
        sViewsWithIds.put(R.id.share_msg_subtext, 4);
        sViewsWithIds.put(R.id.free_meal_promocode_text, 5);
        sViewsWithIds.put(R.id.share_promo_button, 6);
        sViewsWithIds.put(R.id.referral_no_data, 7);
        sViewsWithIds.put(R.id.referral_progress_container, 8);
    }

    /**
     * The header binding is a separate ViewDataBinding, so it is given the same lifecycle owner
     * explicitly.
     */
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.headerContainer.setLifecycleOwner(lifecycleOwner);
    }

    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        PaymentPageHeaderHolder paymentPageHeaderHolder = this.mTitle;
        // Mask 5 is title bit 1 plus invalidate bit 4. After invalidateAll the flags are 4, and 4
        // & 5 = 4, so setModel runs. A header-only change sets 2, and 2 & 5 = 0, so setModel is
        // skipped.
        if ((dirtyFlags & 5) != 0) {
            this.headerContainer.setModel(paymentPageHeaderHolder);
        }
        // Runs regardless of the flags, so the header binding applies its own pending changes on
        // this pass.
        ViewDataBinding.executeBindingsOn(this.headerContainer);
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child header also counts, so the parent reports pending whenever
        // either binding has unapplied changes.
        if (this.headerContainer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, which drops bits 1 and 2. Bit 4 alone still passes mask 5
            // in executeBindings.
            this.mDirtyFlags = 4;
        }
        this.headerContainer.invalidateAll();
        requestRebind();
    }

    /**
     * i is the local field id: 0 for the title holder and 1 for the header. Any other id is
     * ignored.
     */
    public boolean onFieldChange(int i, Object obj, int i2) {
        if (i == 0) {
            return onChangeTitle((PaymentPageHeaderHolder) obj, i2);
        }
        if (i != 1) {
            return false;
        }
        return onChangeHeaderContainer((ImageTextItemBindingBase) obj, i2);
    }

    private boolean onChangeTitle(PaymentPageHeaderHolder paymentPageHeaderHolder, int i) {
        // Only property id 0 marks the title dirty. Other property ids return false, so no rebind
        // is requested.
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeHeaderContainer(ImageTextItemBindingBase imageTextItemBindingBase, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    public void setTitle(@Nullable PaymentPageHeaderHolder paymentPageHeaderHolder) {
        // Registering before the assignment moves observation to the new holder, so its change
        // events reach onFieldChange as field 0.
        updateRegistration(0, paymentPageHeaderHolder);
        this.mTitle = paymentPageHeaderHolder;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        // Notifies with the same id 760 that setVariable accepts.
        notifyPropertyChanged(760);
        super.requestRebind();
    }

    public boolean setVariable(int i, Object obj) {
        // Only id 760 is handled. An object of the wrong type for that id throws
        // ClassCastException in the cast below.
        if (760 != i) {
            return false;
        }
        setTitle((PaymentPageHeaderHolder) obj);
        return true;
    }

    private ActivityReferralBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // 2 is the count of observable fields. The argument order follows the parent constructor:
        // for example, freeMealPromocodeText comes first but reads slot 5.
        super(dataBindingComponent, view, 2, (ZDashedButton) objArr[5], (ImageTextItemBindingBase) objArr[2], (NoContentView) objArr[7], (LinearLayout) objArr[8], (ZTextView) objArr[3], (ZTextView) objArr[4], (ZButton) objArr[6], (RelativeLayout) objArr[1]);
        // Marks this binding as the container of the header binding held in slot 2.
        setContainedBinding(this.headerContainer);
        RelativeLayout relativeLayout = (RelativeLayout) objArr[0];
        this.mboundView0 = relativeLayout;
        relativeLayout.setTag(null);
        this.sharePromoContainer.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
