/*
 * Binds a header made of an app bar, a rounded image and a toolbar to a ReferHeaderModel: it loads
 * the header image URL into the image and pads the toolbar's top by the status bar height.
 * mDirtyFlags uses 0x1 for a new or changed model and 0x2 for a full invalidation; setters set
 * bits and request a rebind, and executeBindings takes the bits and applies both views when either
 * is set.
 */
package app.orderrating.ui;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.library.tonguestun.faworderingsdk.refercompany.view.snippetreferheader.SnippetReferHeaderData;
import com.zomato.ui.android.utils.ViewUtils;
import com.zomato.ui.lib.atom.ZRoundedImageView;

import app.refer.header.ReferHeaderModel;
import app.ui.image.ImageBindings;
import app.ui.utils.CornerRadiusUtils;

public class SnippetReferHeaderBinding extends ReferHeaderBinding {

    @NonNull
    public final ZRoundedImageView mboundView1;

    public long mDirtyFlags = -1L;

    public SnippetReferHeaderBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps three slots: 0 the app bar layout, 1 the image, 2 the toolbar.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    private SnippetReferHeaderBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (AppBarLayout) bindings[0], (Toolbar) bindings[2]);
        this.appBarLayout.setTag(null);
        this.mboundView1 = (ZRoundedImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.toolbar.setTag(null);
        setRootTag(root);
        // Bit 0x2 makes the first pass load the image and set the inset.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 825 is accepted; other ids return false.
        if (825 == variableId) {
            setData((ReferHeaderModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setData(@Nullable ReferHeaderModel Data) {
        updateRegistration(0, Data);
        this.navData = Data;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(825);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    public final boolean updateFieldFlag(int fieldId) {
        // Only id 0, a change of the whole model, marks it dirty.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return updateFieldFlag(fieldId);
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int statusBarHeight = 0;
        ReferHeaderModel navData = this.navData;
        String navDataHeaderDataImageUrl = null;
        long navDataDirty = dirtyFlags & 0x3L;

        // The status bar height is read only for a present model; with a null model the image gets
        // a null URL and the toolbar an inset of 0.
        if (navDataDirty != 0 && navData != null) {
            // read navData.headerData
            SnippetReferHeaderData navDataHeaderData = navData.getHeaderData();
            if (navDataHeaderData != null) {
                // read navData.headerData.imageUrl
                navDataHeaderDataImageUrl = navDataHeaderData.getImageUrl();
            }
            statusBarHeight = ViewUtils.getStatusBarHeight();
        }
        // Image and inset are written together, from values read in the same pass.
        if (navDataDirty != 0) {
            ImageBindings.loadImage(this.mboundView1, navDataHeaderDataImageUrl);
            CornerRadiusUtils.setTopInset(this.toolbar, statusBarHeight);
        }
    }
}
