/*
 * Keeps poiTitlePin showing the current value of the LiveData<String> returned by the view model's
 * getTextLiveData. It also colours the two triangle views, but only on a full invalidate. Changes
 * arrive as dirty bits in mDirtyFlags: 0x1 from the LiveData through onFieldChange, 0x2 from
 * setViewmodel and 0x4 from invalidateAll. executeBindings takes and clears these bits under the
 * lock, then does only the work their masks select.
 */
package com.library.zomato.ordering.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.library.zomato.ordering.R;

import app.address.tag.viewmodel.TextLiveDataProvider;
import androidx.databinding.DataBindingComponent;

public class LayoutLocationMapBindingImpl extends LayoutLocationMapBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that have ids but no bound values sit in slots 4 to 21. Slots 0 to 3 hold
     * mapContainer, poiTitlePin, triangleView and gpsTriangleView, the views whose tags the
     * constructor clears.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.poi_title_container, 4);
        sViewsWithIds.put(R.id.left_icon_container, 5);
        sViewsWithIds.put(R.id.left_icon, 6);
        sViewsWithIds.put(R.id.my_location, 7);
        sViewsWithIds.put(R.id.content, 8);
        sViewsWithIds.put(R.id.pin_map_pin, 9);
        sViewsWithIds.put(R.id.poi_layout, 10);
        sViewsWithIds.put(R.id.pin_message_layout, 11);
        sViewsWithIds.put(R.id.pin_message_text_layout, 12);
        sViewsWithIds.put(R.id.pin_title, 13);
        sViewsWithIds.put(R.id.pin_subtitle, 14);
        sViewsWithIds.put(R.id.gps_message_layout, 15);
        sViewsWithIds.put(R.id.gps_message_text_layout, 16);
        sViewsWithIds.put(R.id.gps_message_title, 17);
        sViewsWithIds.put(R.id.gps_message_subtitle, 18);
        sViewsWithIds.put(R.id.prompt_layout, 19);
        sViewsWithIds.put(R.id.prompt_title, 20);
        sViewsWithIds.put(R.id.prompt_subtitle, 21);
    }

    public LayoutLocationMapBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 is the slot count, covering indexes 0 to 21 as used in the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private LayoutLocationMapBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The single local field is the LiveData registered at index 0 in executeBindings.
        super(bindingComponent, root, 1
            , (com.zomato.ui.android.customViews.ripplePulse.RippleBackground) bindings[8]
            , (android.widget.LinearLayout) bindings[15]
            , (com.zomato.ui.lib.atom.ZTextView) bindings[18]
            , (android.widget.LinearLayout) bindings[16]
            , (com.zomato.ui.lib.atom.ZTextView) bindings[17]
            , (com.zomato.ui.android.tags.ZTriangle) bindings[3]
            , (com.zomato.ui.android.iconFonts.IconFont) bindings[6]
            , (android.widget.FrameLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.zomato.ui.android.iconFonts.IconFont) bindings[7]
            , (com.zomato.ui.android.imageViews.ZImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[12]
            , (com.zomato.ui.lib.atom.ZTextView) bindings[14]
            , (com.zomato.ui.lib.atom.ZTextView) bindings[13]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.FrameLayout) bindings[4]
            , (com.zomato.ui.lib.atom.ZTextView) bindings[1]
            , (android.widget.LinearLayout) bindings[19]
            , (com.zomato.ui.lib.atom.ZTextView) bindings[21]
            , (com.zomato.ui.lib.atom.ZTextView) bindings[20]
            , (com.zomato.ui.android.tags.ZTriangle) bindings[2]
            );
        this.gpsTriangleView.setTag(null);
        this.mapContainer.setTag(null);
        this.poiTitlePin.setTag(null);
        this.triangleView.setTag(null);
        setRootTag(root);
        // Requests the first full bind, and that bind is what applies the triangle colours.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns 0x4, replacing the all-ones starting value; since 0x4 lies inside 0x7, a
            // full invalidate also rereads the text.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Accepts only the id that setViewmodel notifies with; any other id returns false.
        if (825 == variableId) {
            setViewmodel((TextLiveDataProvider) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable TextLiveDataProvider Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // 0x2 falls inside 0x7 but not 0x4, so a new view model rereads and re-registers the
            // text LiveData without recolouring the triangles.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(825);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Index 0 is the only registered field; any other index returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelPoiTitle((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelPoiTitle(androidx.lifecycle.LiveData<java.lang.String> Viewmodel, int fieldId) {
        // Only fieldId 0, a change of the LiveData's own value, sets bit 0x1.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        java.lang.String viewmodelPoiTitleGetValue = null;
        TextLiveDataProvider viewmodel = mViewmodel;
        androidx.lifecycle.LiveData<java.lang.String> viewmodelPoiTitle = null;

        synchronized(this) {
            // Snapshot and clear under the lock, so bits set during this pass remain for a later
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Example: a new text value gives 0x1, and 0x1 & 0x7 is nonzero, so the value is reread
        // and set while the 0x4 colour block is skipped.
        if ((dirtyFlags & 0x7L) != 0) {


                if (viewmodel != null) {
                    // read viewmodel.poiTitle
                    viewmodelPoiTitle = viewmodel.getTextLiveData();
                }
                // This runs even with a null LiveData, so slot 0 tracks the current view model's
                // LiveData rather than an earlier one.
                updateLiveDataRegistration(0, viewmodelPoiTitle);


                if (viewmodelPoiTitle != null) {
                    // read viewmodel.poiTitle.value
                    viewmodelPoiTitleGetValue = viewmodelPoiTitle.getValue();
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // The colours come from fixed resources and do not depend on the view model, so they
            // are applied only when bit 0x4 is set.
            this.gpsTriangleView.setColor(ViewDataBinding.getColorFromResource(this.gpsTriangleView, R.color.map_gps_color));
            this.triangleView.setColor(ViewDataBinding.getColorFromResource(this.triangleView, R.color.map_pin_color));
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // A null view model, null LiveData or null value leaves viewmodelPoiTitleGetValue
            // null, and that null is passed to setText.
            this.poiTitlePin.setText(viewmodelPoiTitleGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
