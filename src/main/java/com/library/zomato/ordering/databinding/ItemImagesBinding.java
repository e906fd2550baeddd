/*
 * Abstract binding for the layout_menu_item_with_carousel layout. It exposes each view the layout
 * marks with an id as a final field, filled once by the constructor from the subclass's mapped
 * view array. It also holds the CarouselHost in mViewmodel for the subclass to bind. The static
 * inflate and bind helpers all go through ViewDataBinding.inflateInternal or bind with that layout
 * id. The overloads without a component pass null to the deprecated ones, so callers get typed
 * views from these fields without any lookups of their own.
 */
package com.library.zomato.ordering.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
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
import androidx.databinding.DataBindingUtil;

public abstract class ItemImagesBinding extends ViewDataBinding {

    @NonNull
    public final NitroZSeparator bottomSeparator;
    @NonNull
    public final CalorieInfoCardView calorieInfoCardLayout;
    @NonNull
    public final View carouselOverlay;
    @NonNull
    public final ZTextView dishCustomisation;
    @NonNull
    public final ZStepper dishStepper;
    @NonNull
    public final LinearLayout imageBorder;
    @NonNull
    public final LinearLayout imageContainer;
    @NonNull
    public final LinearLayout imageTag;
    @NonNull
    public final ZTextView imageTagText;
    /**
     * Typed as ImageCarouselView; the generated subclass fills it from an included layout's nested
     * binding rather than from a plain view.
     */
    @NonNull
    public final ImageCarouselView imageView;
    @NonNull
    public final ZTag outOfStockTag;
    @NonNull
    public final OverflowPagerIndicator overflowCarouselPagerIndicator;
    @NonNull
    public final LinearLayout rootContainer;
    @NonNull
    public final View tagTriangleView;
    @NonNull
    public final View textContainer;

    /**
     * The views arrive already cast from the subclass's binding array; _localFieldCount is the
     * number of observable slots the subclass registers.
     */
    public ItemImagesBinding(Object _bindingComponent, View _root, int _localFieldCount
        , NitroZSeparator bottomSeparator
        , CalorieInfoCardView calorieInfoCardLayout
        , View carouselOverlay
        , ZTextView dishCustomisation
        , ZStepper dishStepper
        , LinearLayout imageBorder
        , LinearLayout imageContainer
        , LinearLayout imageTag
        , ZTextView imageTagText
        , ImageCarouselView imageView
        , ZTag outOfStockTag
        , OverflowPagerIndicator overflowCarouselPagerIndicator
        , LinearLayout rootContainer
        , View tagTriangleView
        , View textContainer
    ) {
        super(_bindingComponent, _root, _localFieldCount
        );
        this.bottomSeparator = bottomSeparator;
        this.calorieInfoCardLayout = calorieInfoCardLayout;
        this.carouselOverlay = carouselOverlay;
        this.dishCustomisation = dishCustomisation;
        this.dishStepper = dishStepper;
        this.imageBorder = imageBorder;
        this.imageContainer = imageContainer;
        this.imageTag = imageTag;
        this.imageTagText = imageTagText;
        this.imageView = imageView;
        this.outOfStockTag = outOfStockTag;
        this.overflowCarouselPagerIndicator = overflowCarouselPagerIndicator;
        this.rootContainer = rootContainer;
        this.tagTriangleView = tagTriangleView;
        this.textContainer = textContainer;
    }

    /**
     * Implemented by the subclass, which registers the host for change notifications, stores it in
     * mViewmodel and schedules a rebind.
     */
    public abstract void setViewmodel(@Nullable CarouselHost Viewmodel);

    @Nullable
    public CarouselHost getViewmodel() {
        return mViewmodel;
    }
    /**
     * Read by getViewmodel and written by the subclass's setViewmodel.
     */
    public CarouselHost mViewmodel;

    @NonNull
    public static ItemImagesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
        // Delegates with a null component to the four-argument overload.
        return inflate(inflater, root, attachToRoot, null);
    }
    @Deprecated
    @NonNull
    public static ItemImagesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ItemImagesBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_menu_item_with_carousel, root, attachToRoot, component);
    }
    @NonNull
    public static ItemImagesBinding inflate(@NonNull LayoutInflater inflater) {
        DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }
    @Deprecated
    @NonNull
    public static ItemImagesBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates detached with no parent, so the caller must add the returned root to a
        // container.
        return (ItemImagesBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_menu_item_with_carousel, null, false, component);
    }
    @NonNull
    public static ItemImagesBinding bind(@NonNull View view) {
        DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }
    @Deprecated
    @NonNull
    public static ItemImagesBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps an existing view of this layout without inflating a new one.
        return (ItemImagesBinding)bind(component, view, R.layout.layout_menu_item_with_carousel);
    }
}
