/*
 * Shows a hygiene rating row: title and description text plus an image, all read from the data
 * object of a ZListItemModel. mDirtyFlags uses bit 0x1 for a new or wholly changed model and 0x4
 * for invalidateAll. Bit 0x2 marks a change in the model's data, from property id 350 on the model
 * or a whole-object change reported by slot 1. Each time executeBindings runs, it re-registers
 * slot 1 on the model's current data, so observation follows the model when its data object is
 * swapped. It then writes the three views.
 */
package com.library.zomato.ordering.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zomato.ui.android.nitro.itemzlistitem.ZListItemRvData;
import com.zomato.ui.android.nitro.tablecell.ZListItemData;
import com.zomato.ui.android.nitro.textViewNew.NitroTextView;
import com.zomato.ui.lib.atom.ZTextView;

import app.ui.image.ImageBindings;
import app.ui.zlist.ZListItemModel;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ItemHygieneRatingBindingImpl extends ItemHygieneRatingBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Starts with all bits set; the constructor's invalidateAll sets it to 0x4.
     */
    private long mDirtyFlags = -1;
    private final LinearLayout mboundView0;
    private final NitroTextView mboundView1;
    private final ZTextView mboundView2;
    private final ImageView mboundView3;

    public ItemHygieneRatingBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Four views, indexed 0 to 3, are collected; none come from includes or id-only lookups.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemHygieneRatingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots: 0 for the model itself and 1 for its data object.
        super(bindingComponent, root, 2
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (NitroTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (ZTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (ImageView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Any other variable id is rejected with false.
        if (828 == variableId) {
            setVm((ZListItemModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable ZListItemModel Vm) {
        updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(828);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVm((ZListItemModel) object, fieldId);
            case 1 :
                return onChangeVmListItemRvData((ZListItemRvData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVm(ZListItemModel Vm, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 350) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmListItemRvData(ZListItemRvData VmListItemRvData, int fieldId) {
        // A whole-object change in the data object marks the same bit as property 350 on the
        // model.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Read and reset under the lock, so updates made during binding schedule another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ZListItemModel Vm = mVm;
        CharSequence VmDataTitleText = null;
        CharSequence VmDataDescriptionText = null;
        String VmDataImageUrl = null;

        if ((dirtyFlags & 0x7L) != 0) {
                ZListItemData VmData = null;
                if (Vm != null) {
                    VmData = Vm.data;
                }
                // Registering here rather than in setVm keeps slot 1 on whatever data object the
                // model holds at bind time; with a null model or null data, all three values stay
                // null.
                updateRegistration(1, VmData);

                if (VmData != null) {
                    VmDataImageUrl = VmData.getImageUrl();
                    VmDataDescriptionText = VmData.getDescriptionText();
                    VmDataTitleText = VmData.getTitleText();
                }
        }
        // With a null model or null data, both texts are set to null and the image loader receives
        // a null URL.
        if ((dirtyFlags & 0x7L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, VmDataTitleText);
            TextViewBindingAdapter.setText(this.mboundView2, VmDataDescriptionText);
            ImageBindings.loadImage(this.mboundView3, VmDataImageUrl);
        }
    }
}
