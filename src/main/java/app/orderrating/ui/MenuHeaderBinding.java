/*
 * Binds a menu header view model to a constraint layout that holds a name, a vendor name, a
 * serving status, an average waiting time, a counter tag and a rating snippet. Setting the view
 * model registers it for change notifications. Only a whole-object change (field id 0) marks it
 * dirty, and executeBindings then reads each getter once and rewrites all the bound view
 * properties together.
 */
package app.orderrating.ui;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zomato.ui.lib.atom.ZTag;
import com.zomato.ui.lib.atom.ZTextView;
import com.zomato.ui.lib.data.text.ZTagData;
import com.zomato.ui.lib.data.text.ZTextData;
import com.zomato.ui.lib.snippets.RatingSnippetItem;
import com.zomato.ui.lib.snippets.RatingSnippetItemData;

import java.util.List;

import app.menu.delegate.menuheader.MenuHeaderViewModel;
import app.payments.base.RatingBindingAdapters;
import app.ui.view2.ViewBindings;

public class MenuHeaderBinding extends RatingSnippetBindingBase
{
    public long mDirtyFlags;
    public final ConstraintLayout mboundView0;
    
    public MenuHeaderBinding(final DataBindingComponent component, final View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 7, null, null));
    }
    
    /**
     * The base class receives the six child views from the mapped array; index 0, the root layout,
     * is kept here.
     */
    private MenuHeaderBinding(final DataBindingComponent component, final View root, final Object[] mapBindings) {
        super(component, root, 1, (ZTag)mapBindings[3], (ZTextView)mapBindings[6], (ZTextView)mapBindings[1], (RatingSnippetItem)mapBindings[2], (ZTextView)mapBindings[4], (ZTextView)mapBindings[5]);
        this.mDirtyFlags = -1L;
        this.tagView.setTag(null);
        this.waitingTimeView.setTag(null);
        this.mboundView0 = (ConstraintLayout)mapBindings[0];
        this.mboundView0.setTag(null);
        this.nameView.setTag(null);
        this.ratingSnippetView.setTag(null);
        this.vendorNameView.setTag(null);
        this.servingStatusView.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }
    
    /**
     * Bit 0x1 marks the view model as replaced. Property id 822 tells observers of this binding
     * that its item data changed.
     */
    @Override
    public void setItemData(final MenuHeaderViewModel viewModel) {
        this.updateRegistration(0, viewModel);
        this.mViewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(822);
        super.requestRebind();
    }
    
    /**
     * Only field id 0, a change of the whole view model, is tracked. Notifications for single
     * fields return false and cause no rebind.
     */
    public final boolean onChangeViewModel(final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
                return true;
            }
        }
        return false;
    }
    
    @Override
    public void executeBindings() {
        long mDirtyFlags;
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final MenuHeaderViewModel mViewModel = this.mViewModel;
        // Mask 0x3 combines the view-model bit and the full-invalidation bit, so either one
        // rebinds every view.
        final long n2 = mDirtyFlags & 0x3L;
        String mName = null;
        List<RatingSnippetItemData> mRatings = null;
        ZTextData mServingStatusText = null;
        String mAvgWaitingTime = null;
        String mVendorName = null;
        int mTagVisibility = View.VISIBLE;
        int mWaitingTimeVisibility = View.VISIBLE;
        int mRatingVisibility = View.VISIBLE;
        ZTagData mCounterTag = null;
        // With no view model, the texts, tag data and ratings bind as null, and all three
        // visibilities stay VISIBLE.
        if (n2 != 0x0L && mViewModel != null) {
            mServingStatusText = mViewModel.getServingStatusText();
            mWaitingTimeVisibility = mViewModel.getWaitingTimeVisibility();
            mCounterTag = mViewModel.getCounterTag();
            mRatingVisibility = mViewModel.getRatingVisibility();
            mAvgWaitingTime = mViewModel.getAvgWaitingTime();
            mRatings = mViewModel.getRatings();
            mVendorName = mViewModel.getVendorName();
            mName = mViewModel.getName();
            mTagVisibility = mViewModel.getTagVisibility();
        }
        // All bound properties are written together because this binding keeps no finer per-field
        // bits.
        if (n2 != 0x0L) {
            this.tagView.setVisibility(mTagVisibility);
            this.tagView.setZTagData(mCounterTag);
            TextViewBindingAdapter.setText(this.waitingTimeView, mAvgWaitingTime);
            this.waitingTimeView.setVisibility(mWaitingTimeVisibility);
            TextViewBindingAdapter.setText(this.nameView, mName);
            this.ratingSnippetView.setVisibility(mRatingVisibility);
            ViewBindings.setRatings(this.ratingSnippetView, mRatings);
            TextViewBindingAdapter.setText(this.vendorNameView, mVendorName);
            RatingBindingAdapters.setTextData(this.servingStatusView, mServingStatusText);
        }
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }
    
    /**
     * Bit 0x2 alone is enough because the single mask 0x3 includes it.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }
    
    @Override
    public boolean onFieldChange(final int n, final Object o, final int n2) {
        if (n != 0) {
            return false;
        }
        final MenuHeaderViewModel viewModel = (MenuHeaderViewModel)o;
        return this.onChangeViewModel(n2);
    }
    
    @Override
    public boolean setVariable(final int n, final Object o) {
        if (822 == n) {
            this.setItemData((MenuHeaderViewModel)o);
            return true;
        }
        return false;
    }

    /** Inflates the menu_header layout and binds it. */
    public static MenuHeaderBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.library.tonguestun.faworderingsdk.R.layout.menu_header, root, attachToRoot);
    }
}
