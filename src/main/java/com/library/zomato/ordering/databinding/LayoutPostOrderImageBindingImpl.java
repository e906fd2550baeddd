/*
 * Binds the post order image. Each refresh loads the presenter's image url into the ImageView and
 * rounds its corners by a radius derived from the screen width. Bit 1 of mDirtyFlags comes from
 * setViewModel and bit 2 from invalidateAll. executeBindings clears the bits under the lock and
 * applies both values when either bit is set. There are no click listeners and the presenter is
 * not observed.
 */
package com.library.zomato.ordering.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.library.zomato.ordering.postorder.data.PostOrderImageData;
import com.zomato.ui.android.utils.ViewUtils;

import app.postorder.ui.presenters.PostOrderImagePresenter;

import androidx.databinding.DataBindingComponent;

import uikit.core.view.binding.adapters.layout.CornerRadiusUtils;
import app.ui.image.ImageBindings;

public class LayoutPostOrderImageBindingImpl extends LayoutPostOrderImageBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private long mDirtyFlags;
    private final ConstraintLayout rootLayout;

    public LayoutPostOrderImageBindingImpl(DataBindingComponent bindingContext, View view) {
        this(bindingContext, view, ViewDataBinding.mapBindings(bindingContext, view, 2, sIncludes, sViewsWithIds));
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        String url;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        PostOrderImagePresenter postOrderImagePresenter = this.mViewModel;
        long viewModelFlags = dirtyFlags & 3;
        int cornerRadius = 0;
        if (viewModelFlags == 0 || postOrderImagePresenter == null) {
            // With no presenter, url stays null and the radius stays 0. Both are still applied
            // below.
            url = null;
        } else {
            PostOrderImageData postOrderImageData = postOrderImagePresenter.getImageData();
            // A missing data object, image object or url becomes "".
            url = (postOrderImageData == null || postOrderImageData.getImageObject() == null || postOrderImageData.getImageObject().getUrl() == null) ? "" : postOrderImageData.getImageObject().getUrl();
            // The radius is the screen width divided by 3.5. For example, a width of 1080 gives
            // 308.57, which rounds to 309.
            double d = ViewUtils.getScreenWidth() / 3.5d;
            if (Double.isNaN(d)) {
                // A NaN radius is refused with an exception, which propagates out of
                // executeBindings.
                throw new IllegalArgumentException("Cannot round NaN value.");
            }
            // Rounded to the nearest int, clamped to the int range
            cornerRadius = d > Integer.MAX_VALUE ? Integer.MAX_VALUE
                    : d < Integer.MIN_VALUE ? Integer.MIN_VALUE : (int) Math.round(d);
        }
        if (viewModelFlags != 0) {
            ImageBindings.loadImage(this.imageView, url);
            CornerRadiusUtils.setCornerRadius(this.imageView, cornerRadius);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        // Always false, because the presenter is never registered for observation.
        return false;
    }

    @Override
    public boolean setVariable(int i, Object obj) {
        if (822 != i) {
            return false;
        }
        setViewModel((PostOrderImagePresenter) obj);
        return true;
    }

    private LayoutPostOrderImageBindingImpl(DataBindingComponent bindingContext, View view, Object[] bindings) {
        // mapBindings gave 2 slots: 0 is the root ConstraintLayout and 1 the ImageView. The 0 says
        // no local fields are observed.
        super(bindingContext, view, 0, (ImageView) bindings[1]);
        this.mDirtyFlags = -1L;
        this.imageView.setTag(null);
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        this.rootLayout = constraintLayout;
        constraintLayout.setTag(null);
        setRootTag(view);
        // Overwrites the -1 above with 2 and requests the first rebind.
        invalidateAll();
    }

    @Override // com.library.zomato.ordering.databinding.LayoutPostOrderImageBinding
    public void setViewModel(PostOrderImagePresenter postOrderImagePresenter) {
        // Only this call and invalidateAll mark the binding dirty. A later change to the
        // presenter's data is not picked up on its own.
        this.mViewModel = postOrderImagePresenter;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(822);
        super.requestRebind();
    }
}
