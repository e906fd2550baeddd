/*
 * Gives typed, non-null handles to the views of the layout_location_map layout, plus a slot for a
 * TextLiveDataProvider view model. Those views cover the pin, poi title, GPS message, prompt and
 * icon areas. Every static inflate and bind overload resolves to ViewDataBinding.inflateInternal
 * or ViewDataBinding.bind, using this layout id and a null component. The concrete subclass
 * returned supplies setViewmodel and pushes the view model's text into the views.
 */
package com.library.zomato.ordering.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.library.zomato.ordering.R;
import com.zomato.ui.android.customViews.ripplePulse.RippleBackground;
import com.zomato.ui.android.iconFonts.IconFont;
import com.zomato.ui.android.imageViews.ZImageView;
import com.zomato.ui.android.tags.ZTriangle;
import com.zomato.ui.lib.atom.ZTextView;

import app.address.tag.viewmodel.TextLiveDataProvider;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

/**
 * Abstract, because setViewmodel has no body here, so instances come only from inflate or bind.
 */
public abstract class LayoutLocationMapBinding extends ViewDataBinding {
    @NonNull
    public final RippleBackground content;

    @NonNull
    public final LinearLayout gpsMessageLayout;

    @NonNull
    public final ZTextView gpsMessageSubtitle;

    @NonNull
    public final LinearLayout gpsMessageTextLayout;

    @NonNull
    public final ZTextView gpsMessageTitle;

    @NonNull
    public final ZTriangle gpsTriangleView;

    @NonNull
    public final IconFont leftIcon;

    @NonNull
    public final FrameLayout leftIconContainer;

    @NonNull
    public final ConstraintLayout mapContainer;

    @NonNull
    public final IconFont myLocation;

    @NonNull
    public final ZImageView pinMapPin;

    @NonNull
    public final LinearLayout pinMessageLayout;

    @NonNull
    public final LinearLayout pinMessageTextLayout;

    @NonNull
    public final ZTextView pinSubtitle;

    @NonNull
    public final ZTextView pinTitle;

    @NonNull
    public final LinearLayout poiLayout;

    @NonNull
    public final FrameLayout poiTitleContainer;

    @NonNull
    public final ZTextView poiTitlePin;

    @NonNull
    public final LinearLayout promptLayout;

    @NonNull
    public final ZTextView promptSubtitle;

    @NonNull
    public final ZTextView promptTitle;

    @NonNull
    public final ZTriangle triangleView;

    /**
     * Set by the subclass's setViewmodel and returned by getViewmodel; it is null until a view
     * model is given.
     */
    public TextLiveDataProvider mViewmodel;

    /**
     * Each view is assigned once. _localFieldCount goes to ViewDataBinding; the subclass shown
     * passes 1 for its single observed LiveData and supplies the layout root as mapContainer.
     */
    public LayoutLocationMapBinding(Object _bindingComponent, View _root, int _localFieldCount, RippleBackground content, LinearLayout gpsMessageLayout, ZTextView gpsMessageSubtitle, LinearLayout gpsMessageTextLayout, ZTextView gpsMessageTitle, ZTriangle gpsTriangleView, IconFont leftIcon, FrameLayout leftIconContainer, ConstraintLayout mapContainer, IconFont myLocation, ZImageView pinMapPin, LinearLayout pinMessageLayout, LinearLayout pinMessageTextLayout, ZTextView pinSubtitle, ZTextView pinTitle, LinearLayout poiLayout, FrameLayout poiTitleContainer, ZTextView poiTitlePin, LinearLayout promptLayout, ZTextView promptSubtitle, ZTextView promptTitle, ZTriangle triangleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.content = content;
        this.gpsMessageLayout = gpsMessageLayout;
        this.gpsMessageSubtitle = gpsMessageSubtitle;
        this.gpsMessageTextLayout = gpsMessageTextLayout;
        this.gpsMessageTitle = gpsMessageTitle;
        this.gpsTriangleView = gpsTriangleView;
        this.leftIcon = leftIcon;
        this.leftIconContainer = leftIconContainer;
        this.mapContainer = mapContainer;
        this.myLocation = myLocation;
        this.pinMapPin = pinMapPin;
        this.pinMessageLayout = pinMessageLayout;
        this.pinMessageTextLayout = pinMessageTextLayout;
        this.pinSubtitle = pinSubtitle;
        this.pinTitle = pinTitle;
        this.poiLayout = poiLayout;
        this.poiTitleContainer = poiTitleContainer;
        this.poiTitlePin = poiTitlePin;
        this.promptLayout = promptLayout;
        this.promptSubtitle = promptSubtitle;
        this.promptTitle = promptTitle;
        this.triangleView = triangleView;
    }
    
    /**
     * The implementation shown stores the view model, marks it dirty and requests a rebind instead
     * of updating views at once.
     */
    public abstract void setViewmodel(@Nullable TextLiveDataProvider viewmodel);
    
    @Nullable
    public TextLiveDataProvider getViewmodel() {
        return mViewmodel;
    }
    
    @NonNull
    public static LayoutLocationMapBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup root, boolean attachToRoot) {
        // the default component is read, but no component is passed on
        DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
        // Delegates to the four-argument overload with a null component.
        return inflate(inflater, root, attachToRoot, null);
    }
    
    @NonNull
    public static LayoutLocationMapBinding inflate(@NonNull LayoutInflater inflater) {
        // the default component is read, but no component is passed on
        DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
        // Resolves to the (LayoutInflater, Object) overload, so the layout is inflated without a
        // parent and is not attached.
        return inflate(inflater, null);
    }
    
    @NonNull
    @Deprecated
    public static LayoutLocationMapBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable Object component) {
        // With a null parent and attachToRoot false, the caller must add the returned root view to
        // a container.
        return ViewDataBinding.<LayoutLocationMapBinding>inflateInternal(inflater, R.layout.layout_location_map, null, false, component);
    }

    @NonNull
    public static LayoutLocationMapBinding bind(@NonNull View view) {
        // the default component is read, but no component is passed on
        DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
        // For a view already inflated from layout_location_map; it routes to the component
        // overload with null.
        return bind(view, null);
    }

    @NonNull
    @Deprecated
    public static LayoutLocationMapBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Every public inflate overload ends here, and the layout id decides which binding class
        // is built.
        return ViewDataBinding.<LayoutLocationMapBinding>inflateInternal(inflater, R.layout.layout_location_map, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static LayoutLocationMapBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view came from layout_location_map, because bind looks up the
        // binding by that layout id.
        return (LayoutLocationMapBinding)bind(component, view, R.layout.layout_location_map);
    }
}
