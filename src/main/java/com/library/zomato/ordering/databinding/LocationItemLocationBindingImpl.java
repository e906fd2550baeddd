/*
 * Binds one location row to a LocationItemViewModel: title, subtitle, distance, a delivers or
 * does-not-deliver label, an icon, an edit control, a progress view and a bottom separator, with
 * the root view running the view model's click listener. Setting the view model or a change
 * reported by it turns on bits in mDirtyFlags and asks for a rebind. executeBindings then takes
 * those bits under the lock and updates only the views whose inputs they cover. Bit 0x1 means the
 * view model was replaced or wholly changed, 0x2 and 0x4 stand for two of its field ids, and 0x8
 * comes from invalidateAll. Higher bits are set only on a local copy, to record which way each
 * condition went.
 */
package com.library.zomato.ordering.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.library.zomato.ordering.R;
import com.library.zomato.ordering.location.search.recyclerview.data.LocationItemData;
import com.zomato.ui.lib.data.IconData;

import app.location.search.items.LocationItemViewModel;
import app.utils.ResourceHelper;
import app.ui.theme.ThemeUtils;
import core.base.widgets.atoms.text.binding.ZTextViewBindingAdapter;

import uikit.core.view.binding.adapters.layout.CornerRadiusUtils;

/**
 * The superclass holds the view fields and mViewmodel; this class adds the change tracking and the
 * code that pushes values into the views.
 */
public class LocationItemLocationBindingImpl extends LocationItemLocationBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // These two views get binding slots 10 and 11 by id only; none of them receives a value in
        // executeBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.end_barrier, 10);
        sViewsWithIds.put(R.id.dummy_view, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public LocationItemLocationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots are needed because the highest index used, dummy_view at 11, must fit in
        // the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private LocationItemLocationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields; slot 0 is the view model registered in
        // setViewmodel.
        super(bindingComponent, root, 1
            , (com.zomato.ui.android.separatorNew.NitroZSeparator) bindings[9]
            , (com.zomato.ui.lib.atom.ZTextView) bindings[1]
            , (com.zomato.ui.lib.atom.ZTextView) bindings[4]
            , (android.view.View) bindings[11]
            , (com.zomato.ui.android.iconFonts.IconFont) bindings[8]
            , (androidx.constraintlayout.widget.Barrier) bindings[10]
            , (com.zomato.ui.lib.atom.ZIconFontTextView) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            , (com.zomato.ui.lib.atom.ZTextView) bindings[6]
            , (com.zomato.ui.lib.atom.ZTextView) bindings[5]
            , (com.zomato.ui.android.progressView.ZProgressView) bindings[7]
            );
        // Each bound view's tag is cleared once mapBindings has located it, so the view holds no
        // tag of its own.
        this.bottomSeparator.setTag(null);
        this.delivers.setTag(null);
        this.distance.setTag(null);
        this.edit.setTag(null);
        this.icon.setTag(null);
        this.iconLayout.setTag(null);
        this.locationSubtitle.setTag(null);
        this.locationTitle.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.progress.setTag(null);
        setRootTag(root);
        // The field starts with every bit set, but this call resets it to 0x8 before the first
        // bind runs.
        invalidateAll();
    }

    /**
     * Bit 0x8 lies inside each mask executeBindings tests (0xf, 0x9, 0xb, 0xd), so a full
     * invalidation refreshes every bound view.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    /**
     * Pending means at least one dirty bit is waiting; there are no included bindings to ask as
     * well.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only variable id 825 is accepted; any other id leaves the binding untouched and returns
     * false so the caller knows it was not applied.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (825 == variableId) {
            setViewmodel((LocationItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Registering at local field 0 sends the view model's own change callbacks to onFieldChange
     * with localFieldId 0. Bit 0x1 falls in every mask, so a new view model rebinds the whole row.
     */
    @Override
    public void setViewmodel(@Nullable LocationItemViewModel Viewmodel) {
        updateRegistration(0, Viewmodel);
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(825);
        super.requestRebind();
    }

    /**
     * Local field 0 is the only observed field, so any other index is reported as unhandled.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodel((LocationItemViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * A fieldId of 0 marks the whole object as changed (bit 0x1, full rebind). Id 427 sets 0x2,
     * which is tested only by mask 0xb, so only the click listener is rebound. Id 151 sets 0x4,
     * tested by 0xd, which refreshes the row's views but not the delivers colour or the listener.
     * Any other id returns false and causes no rebind.
     */
    private boolean onChangeViewmodel(LocationItemViewModel Viewmodel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 427) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 151) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The bits are copied and cleared together under the lock, so a change that arrives while
        // binding runs sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewmodelLocationItemDistance = null;
        int viewmodelLocationItemTitleTextColor = 0;
        int viewmodelLocationItemIconLayoutVisibility = View.VISIBLE;
        int viewmodelLocationItemVisibility = View.VISIBLE;
        boolean viewmodelLocationItemDelivers = false;
        boolean viewmodelLocationItemLoading = false;
        boolean viewmodelLocationItemShowBottomSeparator = false;
        java.lang.String viewmodelLocationItemIconCode = null;
        float viewmodelLocationItemTitleSpacingValue = 0;
        java.lang.String viewmodelLocationItemSubTitle = null;
        boolean viewmodelLocationItemDistanceJavaLangStringIsEmpty = false;
        int viewmodelLocationItemProgressVisibilityValue = 0;
        java.lang.String viewmodelLocationItemDeliversResourcesGetString = null;
        int viewmodelLocationItemDeliversVisibility = View.VISIBLE;
        int viewmodelLocationItemEditVisibility = View.VISIBLE;
        boolean viewmodelLocationItemIconJavaLangObjectNull = false;
        boolean locationItemShowEditOptions = false;
        boolean viewmodelLocationItemShouldShowDelivers = false;
        java.lang.String viewmodelLocationItemTitle = null;
        int viewmodelLocationItemDeliversTextColor = 0;
        LocationItemViewModel viewmodel = mViewmodel;
        LocationItemData locationItem = null;
        View.OnClickListener viewmodelClickListener = null;
        IconData viewmodelLocationItemIcon = null;
        int distanceVisibility = View.VISIBLE;
        int expandedIconLocationIconLayoutVisibility = View.VISIBLE;
        boolean viewmodelLocationItemHasIconCode = false;

        // 0xf covers all four input bits; if none is set, no value is computed and each later mask
        // test also fails.
        if ((dirtyFlags & 0xfL) != 0) {

            // Mask 0x9 (view model replaced or invalidated) recolours the delivers label: blue
            // when the item delivers, red when it does not.
            if ((dirtyFlags & 0x9L) != 0 && viewmodel != null) {
                // read viewmodel.locationItem.delivers ? @color/sushi_blue_500 : @color/sushi_red_500
                viewmodelLocationItemDeliversTextColor = ResourceHelper.getColor(viewmodel.locationItem.getDelivers() ? R.color.sushi_blue_500 : R.color.sushi_red_500);
            }
            // Mask 0xb means the listener is picked up again on 0x1, 0x8 or field 427 (0x2).
            if ((dirtyFlags & 0xbL) != 0 && viewmodel != null) {
                // read viewmodel.clickListener
                viewmodelClickListener = viewmodel.clickListener;
            }

            // Mask 0xd covers every value shown by the row's views; a field-427-only change (0x2)
            // skips this whole block.
            if ((dirtyFlags & 0xdL) != 0) {

                // With a null view model, locationItem stays null and every value below keeps its
                // default: null text, false flags.
                if (viewmodel != null) {
                    // read viewmodel.locationItem
                    locationItem = viewmodel.locationItem;
                }

                // Each getter is read once here, so the later checks and setters work on one
                // consistent set of values.
                if (locationItem != null) {
                    // read viewmodel.locationItem.subTitle
                    viewmodelLocationItemSubTitle = locationItem.getSubTitle();
                    // read viewmodel.locationItem.delivers
                    viewmodelLocationItemDelivers = locationItem.getDelivers();
                    // read viewmodel.locationItem.distance
                    viewmodelLocationItemDistance = locationItem.getDistance();
                    // read viewmodel.locationItem.loading
                    viewmodelLocationItemLoading = locationItem.getLoading();
                    // read viewmodel.locationItem.showBottomSeparator
                    viewmodelLocationItemShowBottomSeparator = locationItem.getShowBottomSeparator();
                    // read viewmodel.locationItem.icon
                    viewmodelLocationItemIcon = locationItem.getIcon();
                    // read viewmodel.locationItem.shouldShowDelivers
                    viewmodelLocationItemShouldShowDelivers = locationItem.getShouldShowDelivers();
                    // read viewmodel.locationItem.showEditOptions
                    locationItemShowEditOptions = locationItem.getShowEditOptions();
                    // read viewmodel.locationItem.title
                    viewmodelLocationItemTitle = locationItem.getTitle();
                }
                // The bits set from here on are written only to the local copy, never to
                // mDirtyFlags, and record which way each condition went.
                if (viewmodelLocationItemDelivers) {
                        dirtyFlags |= 0x200L;
                                dirtyFlags |= 0x2000000L;
                } else {
                        dirtyFlags |= 0x100L;
                                dirtyFlags |= 0x1000000L;
                }
                if ((dirtyFlags & 0xdL) != 0) {
                    if (viewmodelLocationItemLoading) {
                            dirtyFlags |= 0x20000000L;
                    } else {
                            dirtyFlags |= 0x10000000L;
                    }
                }if ((dirtyFlags & 0xdL) != 0) {
                    if (viewmodelLocationItemShowBottomSeparator) {
                            dirtyFlags |= 0x200000L;
                    } else {
                            dirtyFlags |= 0x100000L;
                    }
                }if ((dirtyFlags & 0xdL) != 0) {
                    if (viewmodelLocationItemShouldShowDelivers) {
                            dirtyFlags |= 0x800L;
                                    dirtyFlags |= 0x8000L;
                    } else {
                            dirtyFlags |= 0x400L;
                                    dirtyFlags |= 0x4000L;
                    }
                }if ((dirtyFlags & 0xdL) != 0) {
                    if (locationItemShowEditOptions) {
                            dirtyFlags |= 0x20000L;
                    } else {
                            dirtyFlags |= 0x10000L;
                    }
                }
                // read viewmodel.locationItem.delivers ? @android:attr/textColorPrimary : @android:attr/textColorSecondary
                viewmodelLocationItemTitleTextColor = ThemeUtils.INSTANCE.resolveColorAttr(getRoot().getContext(), viewmodelLocationItemDelivers ? android.R.attr.textColorPrimary : android.R.attr.textColorSecondary);
                // read viewmodel.locationItem.delivers ? @string/delivers_to : @string/does_not_deliver_to
                viewmodelLocationItemDeliversResourcesGetString = delivers.getResources().getString(viewmodelLocationItemDelivers ? R.string.delivers_to : R.string.does_not_deliver_to);
                // read viewmodel.locationItem.distance.isEmpty()
                viewmodelLocationItemDistanceJavaLangStringIsEmpty = TextUtils.isEmpty(viewmodelLocationItemDistance);
                // read viewmodel.locationItem.loading ? View.VISIBLE : View.GONE
                viewmodelLocationItemProgressVisibilityValue = viewmodelLocationItemLoading ? android.view.View.VISIBLE : android.view.View.GONE;
                // read viewmodel.locationItem.showBottomSeparator ? View.VISIBLE : View.GONE
                viewmodelLocationItemVisibility = viewmodelLocationItemShowBottomSeparator ? android.view.View.VISIBLE : android.view.View.GONE;
                // read viewmodel.locationItem.icon != null
                viewmodelLocationItemIconJavaLangObjectNull = (viewmodelLocationItemIcon) != (null);
                // read viewmodel.locationItem.shouldShowDelivers ? @dimen/sushi_spacing_between_large : @dimen/sushi_spacing_page_side
                viewmodelLocationItemTitleSpacingValue = locationTitle.getResources().getDimension(viewmodelLocationItemShouldShowDelivers ? R.dimen.sushi_spacing_between_large : R.dimen.sushi_spacing_page_side);
                // read viewmodel.locationItem.shouldShowDelivers ? View.VISIBLE : View.GONE
                viewmodelLocationItemDeliversVisibility = viewmodelLocationItemShouldShowDelivers ? android.view.View.VISIBLE : android.view.View.GONE;
                // read viewmodel.locationItem.showEditOptions ? View.VISIBLE : View.GONE
                viewmodelLocationItemEditVisibility = locationItemShowEditOptions ? android.view.View.VISIBLE : android.view.View.GONE;
                // Before this point the title colour (primary or secondary text colour by
                // delivers), the delivers text, the title start spacing and the progress,
                // separator, delivers and edit visibilities have been derived from the item's
                // flags.
                if((dirtyFlags & 0xdL) != 0) {
                    if(viewmodelLocationItemDistanceJavaLangStringIsEmpty) {
                            dirtyFlags |= 0x8000000L;
                    } else {
                            dirtyFlags |= 0x4000000L;
                    }
                }
                // Bit 0x80 is set only when the item has an icon, which is what allows the icon
                // code to be read below.
                if((dirtyFlags & 0xdL) != 0) {
                    if(viewmodelLocationItemIconJavaLangObjectNull) {
                            dirtyFlags |= 0x80L;
                    } else {
                            dirtyFlags |= 0x40L;
                    }
                }
                // read viewmodel.locationItem.distance.isEmpty() ? View.GONE : View.VISIBLE
                distanceVisibility = ((viewmodelLocationItemDistanceJavaLangStringIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
        }
        // This block runs only for a non-null icon. An icon whose code is null or empty still
        // counts as having no code.
        if ((dirtyFlags & 0x80L) != 0) {
            // read viewmodel.locationItem.icon.code
            if (viewmodelLocationItemIcon != null) {
                viewmodelLocationItemIconCode = viewmodelLocationItemIcon.getCode();
            }
            viewmodelLocationItemHasIconCode = !TextUtils.isEmpty(viewmodelLocationItemIconCode);
        }
        // Bit 0x1000 marks "no usable icon code" and 0x800000 marks "has one"; both are read
        // further down.
        if ((dirtyFlags & 0xdL) != 0) {
            // the item's own icon is used only when it exists and has a code
            if (!viewmodelLocationItemIconJavaLangObjectNull) {
                viewmodelLocationItemHasIconCode = false;
            }
            if (viewmodelLocationItemHasIconCode) {
                    dirtyFlags |= 0x2000L;
                    dirtyFlags |= 0x80000L;
                    dirtyFlags |= 0x800000L;
            } else {
                    dirtyFlags |= 0x1000L;
                    dirtyFlags |= 0x40000L;
                    dirtyFlags |= 0x400000L;
            }
            // The icon view itself shows only for a real icon code. For example, with no icon it
            // is GONE even when the fallback glyph is set below.
            expandedIconLocationIconLayoutVisibility = viewmodelLocationItemHasIconCode ? android.view.View.VISIBLE : android.view.View.GONE;
        } else {
            // When no bit in 0xd is set, nothing from the item was read, so the icon is treated as
            // having no code.
            viewmodelLocationItemHasIconCode = false;
        }
        boolean iconLayoutVisible = true;
        // The distance matters only without an icon code; with a code, bit 0x1000 is clear and
        // this stays false.
        boolean distanceNotEmpty = (dirtyFlags & 0x1000L) != 0 ? !viewmodelLocationItemDistanceJavaLangStringIsEmpty : false;
        // Reads the code again for the has-code case, since the value from the earlier block is
        // not relied on here.
        if ((dirtyFlags & 0x800000L) != 0 && viewmodelLocationItemIcon != null) {
            viewmodelLocationItemIconCode = viewmodelLocationItemIcon.getCode();
        }
        // Example: icon null and distance "2 km" give hasIconCode false and distanceNotEmpty true,
        // so iconLayout is VISIBLE while the icon view is GONE. With an empty distance as well,
        // iconLayout is GONE too.
        if ((dirtyFlags & 0xdL) != 0) {
            // without an icon code the layout is shown only for a distance, with the location icon font
            if (!viewmodelLocationItemHasIconCode) {
                iconLayoutVisible = distanceNotEmpty;
            }
            if (!viewmodelLocationItemHasIconCode) {
                // Without an icon code the icon text falls back to the location glyph from the
                // string resources.
                viewmodelLocationItemIconCode = icon.getResources().getString(R.string.icon_font_location);
            }
            if (iconLayoutVisible) {
                    dirtyFlags |= 0x20L;
            } else {
                    dirtyFlags |= 0x10L;
            }
            viewmodelLocationItemIconLayoutVisibility = iconLayoutVisible ? android.view.View.VISIBLE : android.view.View.GONE;
        } else {
            // This value is never used without a 0xd bit, because the setters that read it sit
            // under the same mask.
            viewmodelLocationItemIconCode = null;
        }
        // All view updates except the delivers colour and the click listener happen here, in one
        // pass, for any 0xd change.
        if ((dirtyFlags & 0xdL) != 0) {
            this.bottomSeparator.setVisibility(viewmodelLocationItemVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.delivers, viewmodelLocationItemDeliversResourcesGetString);
            this.delivers.setVisibility(viewmodelLocationItemDeliversVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.distance, viewmodelLocationItemDistance);
            this.distance.setVisibility(distanceVisibility);
            this.edit.setVisibility(viewmodelLocationItemEditVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.icon, viewmodelLocationItemIconCode);
            this.icon.setVisibility(expandedIconLocationIconLayoutVisibility);
            this.iconLayout.setVisibility(viewmodelLocationItemIconLayoutVisibility);
            ZTextViewBindingAdapter.setTextData(this.locationSubtitle, viewmodelLocationItemSubTitle, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.locationTitle, viewmodelLocationItemTitle);
            this.locationTitle.setTextColor(viewmodelLocationItemTitleTextColor);
            CornerRadiusUtils.setStartSpacing(this.locationTitle, viewmodelLocationItemTitleSpacingValue);
            this.progress.setVisibility(viewmodelLocationItemProgressVisibilityValue);
        }
        // The colour is set separately because it was computed only under mask 0x9, not under 0xd.
        if ((dirtyFlags & 0x9L) != 0) {
            this.delivers.setTextColor(viewmodelLocationItemDeliversTextColor);
        }
        // The listener may become null, which removes the root view's click handler.
        if ((dirtyFlags & 0xbL) != 0) {
            this.mboundView0.setOnClickListener(viewmodelClickListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
