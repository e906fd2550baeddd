/*
 * Declares the public face of the full screen video screen. It holds the views and the bindings of
 * the included layouts that the layout exposes, plus a FullScreenVideoPlayer0ViewModel variable.
 * Each bind and inflate overload goes through ViewDataBinding with this screen's layout id, and
 * the concrete binding implements setViewModel.
 */
package com.library.zomato.ordering.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import app.ui.binding.VideoAllControlsBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.library.zomato.ordering.R;
import com.library.zomato.ordering.fullScreenVideoType1.domain.FullScreenVideoPlayer0ViewModel;
import com.zomato.ui.android.overlay.NitroOverlay;
import com.zomato.ui.lib.atom.ZButton;
import com.zomato.ui.lib.atom.ZIconFontTextView;
import com.zomato.ui.lib.atom.ZTextView;
import com.zomato.ui.lib.organisms.snippets.video.toro.widget.Container;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

public abstract class FragmentFullScreenVideoBinding extends ViewDataBinding {

    /**
     * The app bar at the top of the coordinator layout.
     */
    public final AppBarLayout appBarLayout;

    /**
     * The back control, drawn as an icon font text view.
     */
    public final ZIconFontTextView backButton;

    public final CoordinatorLayout coordinatorLayout;

    /**
     * The call-to-action button; ctaTitle is the text that goes with it.
     */
    public final ZButton ctaButton;

    public final ZTextView ctaTitle;

    /**
     * An overlay view stacked over the screen content.
     */
    public final NitroOverlay nitroOverlay;

    /**
     * Although it is named recyclerView, this field is a Container, a widget from the video toro
     * package.
     */
    public final Container recyclerView;

    /**
     * Holds the sticky call-to-action area.
     */
    public final ConstraintLayout stickyContainer;

    /**
     * The binding of an included sticky call-to-action layout, so its own views are reached
     * through it.
     */
    public final LayoutStickyCtaBinding stickyInclude;

    /**
     * The binding of an included video controls layout.
     */
    public final VideoAllControlsBinding videoSnippet;

    /**
     * Holds the last view model given to setViewModel.
     */
    public FullScreenVideoPlayer0ViewModel mViewModel;

    /**
     * The constructor stores every view and included binding that the concrete binding passes in,
     * in parameter order. The int gives the number of observed local fields.
     */
    public FragmentFullScreenVideoBinding(Object obj, View view, int i, AppBarLayout appBarLayout2, ZIconFontTextView zIconFontTextView, CoordinatorLayout coordinatorLayout2, ZButton zButton, ZTextView zTextView, NitroOverlay nitroOverlay2, Container container, ConstraintLayout constraintLayout, LayoutStickyCtaBinding layoutStickyCtaBinding, VideoAllControlsBinding videoAllControlsBinding) {
        super(obj, view, i);
        this.appBarLayout = appBarLayout2;
        this.backButton = zIconFontTextView;
        this.coordinatorLayout = coordinatorLayout2;
        this.ctaButton = zButton;
        this.ctaTitle = zTextView;
        this.nitroOverlay = nitroOverlay2;
        this.recyclerView = container;
        this.stickyContainer = constraintLayout;
        this.stickyInclude = layoutStickyCtaBinding;
        this.videoSnippet = videoAllControlsBinding;
    }

    /**
     * Binds an existing view using the default component.
     */
    public static FragmentFullScreenVideoBinding bind(View view) {
        DataBindingComponent dataBindingComponent = DataBindingUtil.getDefaultComponent();
        return (FragmentFullScreenVideoBinding) ViewDataBinding.bind(null, view, R.layout.fragment_full_screen_video);
    }

    /**
     * Forwards to the four-argument form with a null component. z decides whether to attach the
     * result to viewGroup.
     */
    public static FragmentFullScreenVideoBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        DataBindingComponent dataBindingComponent = DataBindingUtil.getDefaultComponent();
        return inflate(layoutInflater, viewGroup, z, null);
    }

    public FullScreenVideoPlayer0ViewModel getViewModel() {
        return this.mViewModel;
    }

    /**
     * Implementations store the model and queue a rebind.
     */
    public abstract void setViewModel(FullScreenVideoPlayer0ViewModel fullScreenVideoPlayer0ViewModel);

    @Deprecated
    public static FragmentFullScreenVideoBinding bind(View view, Object obj) {
        return (FragmentFullScreenVideoBinding) ViewDataBinding.bind(obj, view, R.layout.fragment_full_screen_video);
    }

    @Deprecated
    public static FragmentFullScreenVideoBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z, Object obj) {
        // Inflates this screen's layout and casts the result to this type.
        return (FragmentFullScreenVideoBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_full_screen_video, viewGroup, z, obj);
    }

    public static FragmentFullScreenVideoBinding inflate(LayoutInflater layoutInflater) {
        DataBindingComponent dataBindingComponent = DataBindingUtil.getDefaultComponent();
        // Inflates with no parent and without attaching.
        return inflate(layoutInflater, null);
    }

    @Deprecated
    public static FragmentFullScreenVideoBinding inflate(LayoutInflater layoutInflater, Object obj) {
        // Passes a null parent and false, so the root is returned unattached.
        return (FragmentFullScreenVideoBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_full_screen_video, null, false, obj);
    }
}
