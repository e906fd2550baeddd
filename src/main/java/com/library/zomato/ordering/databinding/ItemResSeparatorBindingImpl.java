/*
 * Binds a ResSeparatorItemVM to a root NitroZSeparator, turning the model's separator data into
 * height, visibility, top and bottom padding, and side indentation. setViewmodel and the model's
 * property-change callbacks set bits in mDirtyFlags under the instance lock. executeBindings later
 * reads and clears those bits in one locked step. It then recomputes and applies only the
 * properties whose own bit, the viewmodel bit or the full-rebind bit is set. A null model leaves
 * the separator visible with zero height and padding and no indentation. A model with null data
 * still gets a pico-spacing height and indentation on both sides.
 */
package com.library.zomato.ordering.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.library.zomato.ordering.R;
import com.library.zomato.ordering.searchv14.viewmodels.ResSeperatorData;
import com.zomato.ui.android.separatorNew.NitroZSeparator;

import app.utils.ResourceHelper;
import app.search.blankstate.ResSeparatorItemVM;
import uikit.core.view.binding.adapters.layout.CornerRadiusUtils;

public class ItemResSeparatorBindingImpl extends ItemResSeparatorBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No child view has an id, so only the root fills the single mapped slot.
     */
    private static final SparseIntArray sViewsWithIds = null;
    private long mDirtyFlags;
    private final NitroZSeparator mboundView0;

    public ItemResSeparatorBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 1, sIncludes, sViewsWithIds));
    }

    /**
     * Maps a model property id to a dirty bit: ids 0, 272, 827, 781 and 61 set bits 1, 2, 4, 8 and
     * 16. Any other id returns false, so nothing is rebound for it.
     */
    private boolean onChangeViewmodel(ResSeparatorItemVM resSeparatorItemVM, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        } else if (fieldId == 272) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        } else if (fieldId == 827) {
            synchronized (this) {
                this.mDirtyFlags |= 4;
            }
            return true;
        } else if (fieldId == 781) {
            synchronized (this) {
                this.mDirtyFlags |= 8;
            }
            return true;
        } else if (fieldId != 61) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 16;
            }
            return true;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // 32 is the full-rebind bit. Every mask in executeBindings includes it (0x20), so each
            // property is recomputed and applied.
            this.mDirtyFlags = 32;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 is observed, the view model registered in setViewmodel.
        if (localFieldId != 0) {
            return false;
        }
        return onChangeViewmodel((ResSeparatorItemVM) object, fieldId);
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        // 825 is the only variable id this binding accepts; setViewmodel notifies with the same
        // id.
        if (825 != variableId) {
            return false;
        }
        setViewmodel((ResSeparatorItemVM) variable);
        return true;
    }

    // Dirty bits: 1 viewmodel, 2 height, 4 visibility, 8 top padding, 16 bottom padding, 32 full rebind.
    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long dirtyFlags;
        // Reading and clearing under the lock means a change arriving mid-bind sets fresh bits for
        // the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        ResSeparatorItemVM viewmodel = this.mViewmodel;
        int bottomPadding = 0;
        int visibility;
        int topPadding;
        int height;
        boolean bothSideIndented;
        // 0x3f covers all six bits. With none set, every value takes its default and the apply
        // steps below are skipped anyway.
        if ((dirtyFlags & 0x3f) != 0) {
            Integer bottomCustomPadding = null;
            // 0x25 is the full-rebind, visibility or viewmodel bit. A missing model or data yields
            // null, which safeUnbox turns into 0, the value of View.VISIBLE.
            if ((dirtyFlags & 0x25) != 0) {
                ResSeperatorData visibilityData;
                Integer visibilityValue;
                if (viewmodel != null && (visibilityData = viewmodel.data) != null) {
                    visibilityValue = visibilityData.getVisiblity();
                } else {
                    visibilityValue = null;
                }
                visibility = ViewDataBinding.safeUnbox(visibilityValue);
            } else {
                visibility = View.VISIBLE;
            }
            ResSeperatorData topData;
            // Top padding is the extra spacing only when the data enables it, and 0 otherwise,
            // including for a null model or null data.
            if ((dirtyFlags & 0x29) != 0 && viewmodel != null && (topData = viewmodel.data) != null
                    && topData.getTopPaddingEnabled()) {
                topPadding = ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_extra);
            } else {
                topPadding = 0;
            }
            // With a model but null data, the height falls back to the pico spacing. With data,
            // its custom height goes to getDimensionPixelSize like the R.dimen values, and
            // checkNotNull throws NullPointerException if it is null. With no model the height is
            // 0.
            if ((dirtyFlags & 0x23) != 0 && viewmodel != null) {
                ResSeperatorData heightData = viewmodel.data;
                if (heightData == null) {
                    height = ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_pico);
                } else {
                    Integer customHeight = heightData.getCustomHeight();
                    kotlin.jvm.internal.Intrinsics.checkNotNull(customHeight);
                    height = ResourceHelper.getDimensionPixelSize(customHeight);
                }
            } else {
                height = 0;
            }
            if ((dirtyFlags & 0x21) != 0) {
                Boolean noSpacingConfiguration;
                if (viewmodel != null) {
                    ResSeperatorData spacingData = viewmodel.data;
                    // Both-side indentation is on when there is no spacing configuration, which
                    // includes null data. With a null model the value is null, and safeUnbox makes
                    // that false.
                    noSpacingConfiguration = (spacingData != null ? spacingData.getSpacingConfiguration() : null) == null;
                } else {
                    noSpacingConfiguration = null;
                }
                bothSideIndented = ViewDataBinding.safeUnbox(noSpacingConfiguration);
            } else {
                bothSideIndented = false;
            }
            // Data with bottom padding enabled and a custom padding uses that dimension. Enabled
            // without a custom padding uses the extra spacing. Disabled, or null data, keeps the
            // initial 0.
            if ((dirtyFlags & 0x31) != 0 && viewmodel != null) {
                ResSeperatorData bottomData = viewmodel.data;
                if (bottomData != null && bottomData.getBottomPaddingEnabled()) {
                    ResSeperatorData customPaddingData = viewmodel.data;
                    if ((customPaddingData != null ? customPaddingData.getBottomCustomPadding() : null) != null) {
                        ResSeperatorData paddingData = viewmodel.data;
                        if (paddingData != null) {
                            bottomCustomPadding = paddingData.getBottomCustomPadding();
                        }
                        kotlin.jvm.internal.Intrinsics.checkNotNull(bottomCustomPadding);
                        bottomPadding = ResourceHelper.getDimensionPixelSize(bottomCustomPadding);
                    } else {
                        bottomPadding = ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_extra);
                    }
                }
            } else {
                bottomPadding = 0;
            }
        } else {
            bottomPadding = 0;
            visibility = View.VISIBLE;
            bothSideIndented = false;
            topPadding = 0;
            height = 0;
        }
        // Each view update runs only when its own bit, the viewmodel bit or the full-rebind bit is
        // set. A single property change therefore leaves the other attributes as they were.
        if ((dirtyFlags & 0x23) != 0) {
            CornerRadiusUtils.setLayoutHeight(this.mboundView0, height);
        }
        if ((dirtyFlags & 0x25) != 0) {
            this.mboundView0.setVisibility(visibility);
        }
        if ((dirtyFlags & 0x29) != 0) {
            CornerRadiusUtils.setPaddingTop(this.mboundView0, topPadding);
        }
        if ((dirtyFlags & 0x31) != 0) {
            CornerRadiusUtils.setPaddingBottom(this.mboundView0, bottomPadding);
        }
        if ((dirtyFlags & 0x21) != 0) {
            this.mboundView0.setBothSideIntented(bothSideIndented);
        }
    }

    @Override // com.library.zomato.ordering.databinding.ItemResSeparatorBinding
    public void setViewmodel(ResSeparatorItemVM resSeparatorItemVM) {
        // Registers the model as local field 0 so its property changes reach onFieldChange.
        updateRegistration(0, resSeparatorItemVM);
        this.mViewmodel = resSeparatorItemVM;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        // Notifies observers of this binding under variable id 825. requestRebind then schedules
        // executeBindings.
        notifyPropertyChanged(825);
        super.requestRebind();
    }

    private ItemResSeparatorBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        super(dataBindingComponent, view, 1);
        // -1 marks everything dirty until invalidateAll replaces it with the full-rebind bit 32
        // and requests the first bind.
        this.mDirtyFlags = -1;
        NitroZSeparator nitroZSeparator = (NitroZSeparator) bindings[0];
        this.mboundView0 = nitroZSeparator;
        nitroZSeparator.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
