/*
 * Concrete binding for the menu item carousel layout, where the imageView field is itself the
 * nested binding of the included restaurant_photos_container layout. The CarouselHost set through
 * setViewmodel is not drawn here. executeBindings forwards it to that nested binding and then runs
 * the nested binding's own pass. mDirtyFlags uses 0x1 for a change reported by the nested binding,
 * 0x2 for the CarouselHost and 0x4 for invalidateAll. invalidateAll, hasPendingBindings and
 * setLifecycleOwner are each passed on to the nested binding, so the two stay in step.
 */
package com.library.zomato.ordering.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.library.zomato.ordering.R;
import com.zomato.ui.android.separatorNew.NitroZSeparator;
import com.zomato.ui.lib.atom.ZTag;
import com.zomato.ui.lib.atom.ZTextView;
import com.zomato.ui.lib.molecules.ZStepper;
import com.zomato.ui.lib.organisms.snippets.helper.CalorieInfoCardView;
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.indicator.OverflowPagerIndicator;

import app.ui.binding2.ImageCarouselView;
import restaurant.photo.carousel.CarouselHost;

import androidx.databinding.DataBindingComponent;

public class ItemImagesBindingImpl extends ItemImagesBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // The 17 slots match the view count handed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(17);
        // The view at index 2 contains one include of restaurant_photos_container, whose binding
        // is placed at index 4 and becomes imageView.
        sIncludes.setIncludes(2, new String[]{"restaurant_photos_container"}, new int[]{4}, new int[]{R.layout.restaurant_photos_container});
        // Views that carry only an id are found by id and stored at the listed indices; for
        // example, index 3 becomes textContainer and 5 becomes imageContainer.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.text_container, 3);
        sViewsWithIds.put(R.id.image_container, 5);
        sViewsWithIds.put(R.id.image_border, 6);
        sViewsWithIds.put(R.id.carousel_overlay, 7);
        sViewsWithIds.put(R.id.overflowCarouselPagerIndicator, 8);
        sViewsWithIds.put(R.id.image_tag, 9);
        sViewsWithIds.put(R.id.image_tag_text, 10);
        sViewsWithIds.put(R.id.tag_triangle_view, 11);
        sViewsWithIds.put(R.id.dish_stepper, 12);
        sViewsWithIds.put(R.id.out_of_stock_tag, 13);
        sViewsWithIds.put(R.id.dish_customisation, 14);
        sViewsWithIds.put(R.id.bottomSeparator, 15);
        sViewsWithIds.put(R.id.calorie_info_card_layout, 16);
    }
    private long mDirtyFlags = -1;
    // views
    private final FrameLayout mboundView0;
    private final FrameLayout mboundView2;

    public ItemImagesBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ItemImagesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots: 0 for the nested imageView binding and 1 for the CarouselHost;
        // indices 0, 1 and 2 hold the root frame, rootContainer and the frame wrapping the
        // include.
        super(bindingComponent, root, 2
            , (NitroZSeparator) bindings[15]
            , (CalorieInfoCardView) bindings[16]
            , (View) bindings[7]
            , (ZTextView) bindings[14]
            , (ZStepper) bindings[12]
            , (LinearLayout) bindings[6]
            , (LinearLayout) bindings[5]
            , (LinearLayout) bindings[9]
            , (ZTextView) bindings[10]
            , (ImageCarouselView) bindings[4]
            , (ZTag) bindings[13]
            , (OverflowPagerIndicator) bindings[8]
            , (LinearLayout) bindings[1]
            , (View) bindings[11]
            , (View) bindings[3]
            );
        // Marks the nested binding as contained by this one, so its rebind requests are routed
        // through this binding.
        setContainedBinding(this.imageView);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (FrameLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.rootContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // Also marks the nested binding dirty, so both redraw on the next pass.
        imageView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the nested binding counts as pending here too.
        if (imageView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (825 == variableId) {
            setViewmodel((CarouselHost) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable CarouselHost Viewmodel) {
        // Slot 1 observes the host, because slot 0 is already taken by the nested binding.
        updateRegistration(1, Viewmodel);
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(825);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The nested binding gets the same owner, so anything it observes through a lifecycle
        // follows the same one.
        this.imageView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeImageView((ImageCarouselView) object, fieldId);
            case 1 :
                return onChangeViewmodel((CarouselHost) object, fieldId);
        }
        return false;
    }
    private boolean onChangeImageView(ImageCarouselView ImageView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodel(CarouselHost Viewmodel, int fieldId) {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CarouselHost Viewmodel = mViewmodel;

        // Only a new or changed host, or invalidateAll, pushes the host down; a change flagged by
        // the nested binding alone (0x1) skips this step.
        if ((dirtyFlags & 0x6L) != 0) {
            this.imageView.setViewmodel(Viewmodel);
        }
        // Runs the nested binding's pending work on every pass, whether or not the host was
        // forwarded.
        executeBindingsOn(imageView);
    }
}
