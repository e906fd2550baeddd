/*
 * Binds a DualListViewModel to a popup layout that has a title with an optional prefix icon, two
 * timing lists with headers, and two separators. setViewmodel or setVariable registers the view
 * model as observed field 0, sets dirty bit 1 and requests a rebind, while invalidateAll sets bit
 * 2. executeBindings takes and clears the dirty bits under the object lock, derives texts and
 * visibilities from the view model, and writes every view when either bit is set. The root hides
 * itself when both lists are empty and the title text is null.
 */
package com.library.zomato.ordering.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.library.zomato.ordering.R;
import com.zomato.ui.android.separators.ZSeparator;
import com.zomato.ui.lib.atom.ZIconFontTextView;
import com.zomato.ui.lib.atom.ZTextView;
import com.zomato.ui.lib.data.ColorData;
import com.zomato.ui.lib.data.text.TextData;

import app.ordering.view.DualListViewModel;
import app.ordering.view.TimingViewModel;
import app.ui.view2.ViewBindings;
import app.utils.CollectionUtils;

import java.util.List;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ItemResTimingPopupBindingImpl extends ItemResTimingPopupBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes =
            null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = null;
    }

    // views
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Title text view at index 8. Together with the root at index 0, it is one of only two bound
     * views kept in this class; the other seven go to the superclass constructor.
     */
    @NonNull
    private final ZTextView mboundView8;

    // state
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the inflated view tree and collects its 9 bound views into the array that
     * the private constructor unpacks by index.
     */
    public ItemResTimingPopupBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 9, sIncludes, sViewsWithIds));
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Copying and zeroing the flags under the lock means a change that arrives while views are
        // being written sets fresh bits for another pass instead of being wiped by this one.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        DualListViewModel dualListViewModel = this.mViewmodel;
        // Bit 1 (view model replaced or changed) and bit 2 (invalidateAll) each force a full
        // recompute. Bits from 4 upward are only added to this local copy and are never written
        // back to mDirtyFlags.
        long viewmodelDirty = dirtyFlags & 3;
        String titleText;
        String iconCode;
        boolean hasSecondaryItems;
        int iconVisibility;
        boolean hasPrimaryItems;
        int secondaryVisibility;
        boolean hasIcon;
        int happyHoursSeparatorVisibility;
        List<TimingViewModel> secondaryItems;
        ColorData colorData;
        int primaryVisibility;
        List<TimingViewModel> primaryItems;
        if (viewmodelDirty != 0) {
            Boolean hasIconValue;
            if (dualListViewModel != null) {
                primaryItems = dualListViewModel.primaryItems;
                TextData title = dualListViewModel.title;
                // Falls back to an empty string when the title is null, but stays null in the
                // no-view-model branch below.
                titleText = title != null ? title.getText() : "";
                title = dualListViewModel.title;
                // Empty string when there is no title or no prefix icon. A present icon whose code
                // is null passes that null through.
                iconCode = title != null && title.getPrefixIcon() != null ? dualListViewModel.title.getPrefixIcon().getCode() : "";
                hasSecondaryItems = !CollectionUtils.isNullOrEmpty(dualListViewModel.secondaryItems);
                title = dualListViewModel.title;
                colorData = title != null ? title.getColor() : null;
                secondaryItems = dualListViewModel.secondaryItems;
                title = dualListViewModel.title;
                // The icon shows only when the title, its prefix icon and the icon code are all
                // non-null. The same visibility also drives the title text view in the writes
                // below.
                if (title != null && title.getPrefixIcon() != null && dualListViewModel.title.getPrefixIcon().getCode() != null) {
                    iconVisibility = View.VISIBLE;
                } else {
                    iconVisibility = View.GONE;
                }
                title = dualListViewModel.title;
                hasIconValue = title != null && title.getPrefixIcon() != null && dualListViewModel.title.getPrefixIcon().getCode() != null;
                hasPrimaryItems = !CollectionUtils.isNullOrEmpty(dualListViewModel.primaryItems);
            } else {
                // With no view model the icon defaults to VISIBLE and both list flags are false,
                // so the later steps hide both lists, both separators and the root.
                iconVisibility = View.VISIBLE;
                colorData = null;
                hasPrimaryItems = false;
                titleText = null;
                hasSecondaryItems = false;
                hasIconValue = null;
                secondaryItems = null;
                iconCode = null;
                primaryItems = null;
            }
            if (viewmodelDirty != 0) {
                long updatedFlags;
                long extraFlag;
                if (hasSecondaryItems) {
                    updatedFlags = dirtyFlags | 32;
                    extraFlag = 8192;
                } else {
                    updatedFlags = dirtyFlags | 16;
                    extraFlag = 4096;
                }
                dirtyFlags = updatedFlags | extraFlag;
            }
            if ((dirtyFlags & 3) != 0) {
                long updatedFlags;
                long extraFlag;
                if (hasPrimaryItems) {
                    updatedFlags = dirtyFlags | 8;
                    extraFlag = 131072;
                } else {
                    updatedFlags = dirtyFlags | 4;
                    extraFlag = 65536;
                }
                dirtyFlags = updatedFlags | extraFlag;
            }
            if (hasSecondaryItems) {
                secondaryVisibility = View.VISIBLE;
            } else {
                secondaryVisibility = View.GONE;
            }
            // safeUnbox turns a null Boolean into false, so a missing view model counts as having
            // no icon.
            hasIcon = ViewDataBinding.safeUnbox(hasIconValue);
            primaryVisibility = hasPrimaryItems ? View.VISIBLE : View.GONE;
            if ((dirtyFlags & 3) != 0) {
                dirtyFlags |= hasIcon ? 2048 : 1024;
            }
            // The happy-hours separator follows the icon alone. For example, a title with an icon
            // code and two empty lists still shows it.
            happyHoursSeparatorVisibility = hasIcon ? View.VISIBLE : View.GONE;
        } else {
            // With neither bit 1 nor bit 2 set, these defaults are never written, because the view
            // writes below check the same mask.
            iconVisibility = View.VISIBLE;
            primaryVisibility = View.VISIBLE;
            hasPrimaryItems = false;
            secondaryVisibility = View.VISIBLE;
            hasIcon = false;
            titleText = null;
            hasSecondaryItems = false;
            happyHoursSeparatorVisibility = View.VISIBLE;
            primaryItems = null;
            colorData = null;
            secondaryItems = null;
            iconCode = null;
        }
        long separatorDirty = dirtyFlags & 3;
        int openingHoursSeparatorVisibility;
        if (separatorDirty != 0) {
            // hasIcon now also covers the secondary items, hasSecondaryItems covers either list
            if (hasSecondaryItems) {
                hasIcon = true;
            }
            if (hasPrimaryItems) {
                hasSecondaryItems = true;
            }
            if (separatorDirty != 0) {
                dirtyFlags |= hasIcon ? 128 : 64;
            }
            // Bit 256 is set only when neither list has items. The title-text test below reads it,
            // so that test decides content only for a popup with empty lists.
            if ((dirtyFlags & 3) != 0) {
                if (hasSecondaryItems) {
                    dirtyFlags |= 512;
                } else {
                    dirtyFlags |= 256;
                }
            }
            // Example: a null icon code and two happy-hours entries give hasIcon true here. The
            // opening-hours separator then shows while the happy-hours one stays hidden.
            openingHoursSeparatorVisibility = hasIcon ? View.VISIBLE : View.GONE;
        } else {
            openingHoursSeparatorVisibility = View.VISIBLE;
            hasSecondaryItems = false;
        }
        TextData title;
        boolean hasContent;
        // With both lists empty, the popup still counts as having content if the title text is
        // non-null, even when that text is empty.
        if ((dirtyFlags & 256) != 0 && dualListViewModel != null && (title = dualListViewModel.title) != null && title.getText() != null) {
            hasContent = true;
        } else {
            hasContent = false;
        }
        long contentDirty = dirtyFlags & 3;
        int rootVisibility;
        // Example: both lists empty and a null title give hasContent false, which hides the whole
        // root. A single opening-hours entry alone makes it visible.
        if (contentDirty != 0) {
            if (hasSecondaryItems) {
                hasContent = true;
            }
            if (contentDirty != 0) {
                dirtyFlags |= hasContent ? 32768 : 16384;
            }
            if (!hasContent) {
                rootVisibility = View.GONE;
            } else {
                rootVisibility = View.VISIBLE;
            }
        } else {
            rootVisibility = View.VISIBLE;
        }
        // Every view is rewritten in one block. Both lists are bound with the same row layout,
        // opening_hours_timing_layout.
        if ((dirtyFlags & 3) != 0) {
            TextViewBindingAdapter.setText(this.disclaimarIcon, iconCode);
            this.disclaimarIcon.setVisibility(iconVisibility);
            ViewBindings.setTextColorData(this.disclaimarIcon, colorData);
            this.happyHoursHeader.setVisibility(secondaryVisibility);
            this.happyHoursItems.setVisibility(secondaryVisibility);
            ViewBindings.bindListItems(this.happyHoursItems, secondaryItems, R.layout.opening_hours_timing_layout);
            this.mboundView0.setVisibility(rootVisibility);
            this.mboundView8.setVisibility(iconVisibility);
            TextViewBindingAdapter.setText(this.mboundView8, titleText);
            this.openingHoursHeader.setVisibility(primaryVisibility);
            this.openingHoursItems.setVisibility(primaryVisibility);
            ViewBindings.bindListItems(this.openingHoursItems, primaryItems, R.layout.opening_hours_timing_layout);
            this.zHappyHoursSeperator.setVisibility(happyHoursSeparatorVisibility);
            this.zOpeningHoursSeperator.setVisibility(openingHoursSeparatorVisibility);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any dirty bit is set, which includes the bit 2 left by the constructor's
        // invalidateAll until the first executeBindings.
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so only bit 2 remains. executeBindings treats that bit like
            // a view-model change through the mask 3.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        return onChangeViewmodel((DualListViewModel) object, fieldId);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only variable id 825 is handled. Any other id returns false and leaves the view model
        // untouched.
        if (825 != variableId) {
            return false;
        }
        setViewmodel((DualListViewModel) variable);
        return true;
    }

    @Override
    public void setViewmodel(@Nullable DualListViewModel dualListViewModel) {
        // Registers the new view model at slot 0 so that its notifications reach onFieldChange. It
        // then sets bit 1, notifies listeners of property 825 and schedules a rebind.
        updateRegistration(0, dualListViewModel);
        this.mViewmodel = dualListViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(825);
        super.requestRebind();
    }

    private ItemResTimingPopupBindingImpl(@Nullable DataBindingComponent bindingComponent, View view, Object[] boundViews) {
        // Index 0 is the root and index 8 the title; indices 1 to 7 go to the superclass
        // constructor. The 1 is the number of observed fields, which is just the view model.
        super(bindingComponent, view, 1, (ZIconFontTextView) boundViews[7], (ZTextView) boundViews[4], (LinearLayout) boundViews[5], (ZTextView) boundViews[1], (LinearLayout) boundViews[2], (ZSeparator) boundViews[6], (ZSeparator) boundViews[3]);
        this.disclaimarIcon.setTag(null);
        this.happyHoursHeader.setTag(null);
        this.happyHoursItems.setTag(null);
        this.mboundView0 = (LinearLayout) boundViews[0];
        this.mboundView0.setTag(null);
        this.mboundView8 = (ZTextView) boundViews[8];
        this.mboundView8.setTag(null);
        this.openingHoursHeader.setTag(null);
        this.openingHoursItems.setTag(null);
        this.zHappyHoursSeperator.setTag(null);
        this.zOpeningHoursSeperator.setTag(null);
        // Marks the root as belonging to this binding; invalidateAll then forces the first full
        // bind.
        setRootTag(view);
        invalidateAll();
    }

    private boolean onChangeViewmodel(DualListViewModel dualListViewModel, int fieldId) {
        // Only field id 0 marks the view model dirty. Other field ids return false and cause no
        // rebind here.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }
}
