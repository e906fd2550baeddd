/*
 * Declares typed handles for the views of the location-feedback bottom sheet, plus static
 * factories that either inflate that layout or attach to a view already inflated from it. Each
 * factory casts the data-binding library's result to this type. The overloads without a component
 * argument pass null to the deprecated overloads, which do the work. The concrete subclass
 * supplies setViewmodel, which must store its argument in mViewmodel; getViewmodel only reads that
 * field.
 */
package com.library.zomato.ordering.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import app.address.tag.viewmodel.LocationSearchFeedback;

import com.library.zomato.ordering.R;
import com.zomato.ui.lib.atom.ZButton;
import com.zomato.ui.lib.atom.ZTextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

public abstract class LayoutNoZomatoLocationBinding extends ViewDataBinding {
    public final ConstraintLayout bottomsheetRoot;
    public final ZButton currentLocation;
    public final Guideline endGuideline;
    public final ZButton manualLocation;
    public final ZTextView sectionSubtitle;
    public final ZTextView sectionTitle;
    public final Guideline startGuideline;

    /**
     * Holds the last value given to setViewmodel and is null until then; the subclass's click
     * handling and text bindings treat null as no action and no text.
     */
    public LocationSearchFeedback mViewmodel;

    /**
     * The view arguments arrive in the order the subclass takes them from its mapped view array.
     * The base class receives i as its count of observed fields.
     */
    public LayoutNoZomatoLocationBinding(Object obj, View view, int i, ConstraintLayout constraintLayout, ZButton zButton, Guideline guideline, ZButton zButton2, ZTextView zTextView, ZTextView zTextView2, Guideline guideline2) {
        super(obj, view, i);
        this.bottomsheetRoot = constraintLayout;
        this.currentLocation = zButton;
        this.endGuideline = guideline;
        this.manualLocation = zButton2;
        this.sectionSubtitle = zTextView;
        this.sectionTitle = zTextView2;
        this.startGuideline = guideline2;
    }

    /**
     * z is forwarded as the flag that decides whether the inflated root is attached to viewGroup.
     */
    public static LayoutNoZomatoLocationBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
        return inflate(layoutInflater, viewGroup, z, null);
    }

    @Deprecated
    public static LayoutNoZomatoLocationBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z, Object obj) {
        return (LayoutNoZomatoLocationBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.layout_no_zomato_location, viewGroup, z, obj);
    }

    /**
     * Inflates with no parent and without attaching, so the caller must add the root to a
     * hierarchy itself.
     */
    public static LayoutNoZomatoLocationBinding inflate(LayoutInflater layoutInflater) {
        DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
        return inflate(layoutInflater, null);
    }

    @Deprecated
    public static LayoutNoZomatoLocationBinding inflate(LayoutInflater layoutInflater, Object obj) {
        return (LayoutNoZomatoLocationBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.layout_no_zomato_location, null, false, obj);
    }

    /**
     * The view passed in must come from layout_no_zomato_location for the result to be this
     * binding type.
     */
    public static LayoutNoZomatoLocationBinding bind(View view) {
        DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    @Deprecated
    public static LayoutNoZomatoLocationBinding bind(View view, Object obj) {
        return (LayoutNoZomatoLocationBinding) ViewDataBinding.bind(obj, view, R.layout.layout_no_zomato_location);
    }

    public LocationSearchFeedback getViewmodel() {
        return this.mViewmodel;
    }

    /**
     * Implementations are expected to keep the value in mViewmodel, because getViewmodel reads it
     * from there.
     */
    public abstract void setViewmodel(LocationSearchFeedback locationSearchFeedback);
}
