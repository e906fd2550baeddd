/*
 * Declares the typed view fields and the view-model slot for the layout_floating_vidoe layout,
 * along with static entry points that inflate or bind it. Every inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.layout_floating_vidoe, which builds the
 * concrete binding for that layout. Subclasses supply setViewModel, and the view fields are set
 * once in the constructor from the mapped views.
 */
package com.library.zomato.ordering.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.ui.binding.BaseVideoBinding;

import com.library.zomato.ordering.R;
import com.zomato.ui.lib.atom.ZIconFontTextView;
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.VideoAllControlsType1VM;
import com.zomato.ui.lib.organisms.snippets.video.customViews.ZExoSeekbar;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

public abstract class LayoutFloatingVidoeBinding extends ViewDataBinding {
    public final View controlsShowHideView;
    public final ConstraintLayout controlsViewGroup;
    public final ZIconFontTextView crossButton;
    public final ZIconFontTextView forwardIcon;
    public final ZIconFontTextView fullScreenButton;
    public final BaseVideoBinding layoutVideoBaseIncludeId;
    public final ZIconFontTextView muteButton;
    public final View overlayView;
    public final View pausePlayRewindForward;
    public final ZIconFontTextView rewindIcon;
    public final ZExoSeekbar seekBar;
    public final ConstraintLayout videoSnippetParent;

    /**
     * Holds the bound view model; the subclass's setViewModel writes it, getViewModel reads it,
     * and it stays null until a model is set.
     */
    public VideoAllControlsType1VM mViewModel;

    public LayoutFloatingVidoeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View controlsShowHideView
        , ConstraintLayout controlsViewGroup
        , ZIconFontTextView crossButton
        , ZIconFontTextView forwardIcon
        , ZIconFontTextView fullScreenButton
        , BaseVideoBinding layoutVideoBaseIncludeId
        , ZIconFontTextView muteButton
        , View overlayView
        , View pausePlayRewindForward
        , ZIconFontTextView rewindIcon
        , ZExoSeekbar seekBar
        , ConstraintLayout videoSnippetParent
    ) {
        // _localFieldCount sizes the parent's table of observed objects; the concrete subclass
        // passes 3.
        super(_bindingComponent, _root, _localFieldCount);
        this.controlsShowHideView = controlsShowHideView;
        this.controlsViewGroup = controlsViewGroup;
        this.crossButton = crossButton;
        this.forwardIcon = forwardIcon;
        this.fullScreenButton = fullScreenButton;
        this.layoutVideoBaseIncludeId = layoutVideoBaseIncludeId;
        this.muteButton = muteButton;
        this.overlayView = overlayView;
        this.pausePlayRewindForward = pausePlayRewindForward;
        this.rewindIcon = rewindIcon;
        this.seekBar = seekBar;
        this.videoSnippetParent = videoSnippetParent;
    }

    /**
     * The implementation registers the model for change observation, stores it in mViewModel,
     * marks it dirty and requests a rebind.
     */
    public abstract void setViewModel(VideoAllControlsType1VM ViewModel);


    public VideoAllControlsType1VM getViewModel() {
        return mViewModel;
    }

    /**
     * Delegates to the four-argument overload with a null binding component.
     */
    public static LayoutFloatingVidoeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        DataBindingComponent unused = DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }
    /**
     * Inflates with no parent, so the new root view is not attached anywhere.
     */
    public static LayoutFloatingVidoeBinding inflate(LayoutInflater inflater) {
        DataBindingComponent unused = DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }


    @Deprecated
    public static LayoutFloatingVidoeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object _bindingComponent) {
        // inflateInternal inflates by layout id and returns the binding created for that layout,
        // typed here as this class.
        return ViewDataBinding.<LayoutFloatingVidoeBinding>inflateInternal(inflater, R.layout.layout_floating_vidoe, root, attachToRoot, _bindingComponent);
    }
    @Deprecated
    public static LayoutFloatingVidoeBinding inflate(LayoutInflater inflater, Object _bindingComponent) {
        return ViewDataBinding.<LayoutFloatingVidoeBinding>inflateInternal(inflater, R.layout.layout_floating_vidoe, null, false, _bindingComponent);
    }


    /**
     * Binds a view that is already inflated; the view is expected to be the root inflated from
     * layout_floating_vidoe.
     */
    public static LayoutFloatingVidoeBinding bind(View view) {
        DataBindingComponent unused = DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }
    @Deprecated
    public static LayoutFloatingVidoeBinding bind(View view, Object _bindingComponent) {
        return (LayoutFloatingVidoeBinding)bind(_bindingComponent, view, R.layout.layout_floating_vidoe);
    }
}
