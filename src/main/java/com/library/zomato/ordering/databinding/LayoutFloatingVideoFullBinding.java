/*
 * Abstract binding for a video layout with playback controls, holding typed references to its
 * views, one included BaseVideoBinding and a VideoAllControlsType1VM variable. Static bind and
 * inflate overloads create it from layout_floating_video_full through the base class and cast the
 * result. A subclass supplies setViewModel, and getViewModel returns whatever the public
 * mViewModel field holds.
 */
package com.library.zomato.ordering.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.ui.binding.BaseVideoBinding;

import com.library.zomato.ordering.R;
import com.zomato.ui.lib.atom.ZButton;
import com.zomato.ui.lib.atom.ZIconFontTextView;
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.VideoAllControlsType1VM;
import com.zomato.ui.lib.organisms.snippets.video.customViews.ZExoSeekbar;

public abstract class LayoutFloatingVideoFullBinding extends ViewDataBinding {

    public final ZButton bottomButton;

    public final View controlsShowHideView;

    public final ConstraintLayout controlsViewGroup;

    public final ZIconFontTextView crossButton;

    public final ZIconFontTextView forwardIcon;

    public final ZIconFontTextView fullScreenButton;

    /**
     * A binding for an included layout rather than a view; the included views are reached through
     * it.
     */
    public final BaseVideoBinding layoutVideoBaseIncludeId;

    public final ZIconFontTextView muteButton;

    public final View overlayView;

    public final View pausePlayRewindForward;

    public final ZIconFontTextView rewindIcon;

    public final ZExoSeekbar seekBar;

    public final ConstraintLayout videoSnippetParent;

    /**
     * Public, and not set by the constructor, so it stays null until something assigns it.
     */
    public VideoAllControlsType1VM mViewModel;

    /**
     * Receives every view and the included binding from the subclass, plus its count of observed
     * fields for the base class; the references are final and never change afterwards.
     */
    public LayoutFloatingVideoFullBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ZButton bottomButton, View controlsShowHideView,
        ConstraintLayout controlsViewGroup,
        ZIconFontTextView crossButton, ZIconFontTextView forwardIcon,
        ZIconFontTextView fullScreenButton, BaseVideoBinding layoutVideoBaseIncludeId,
        ZIconFontTextView muteButton, View overlayView, View pausePlayRewindForward,
        ZIconFontTextView rewindIcon, ZExoSeekbar seekBar,
        ConstraintLayout videoSnippetParent) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomButton = bottomButton;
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
     * The null second argument picks bind(View, Object), which binds without a component.
     */
    public static LayoutFloatingVideoFullBinding bind(View view) {
        return bind(view, null);
    }

    @Deprecated
    public static LayoutFloatingVideoFullBinding bind(View view,
        Object component) {
        return (LayoutFloatingVideoFullBinding)bind(component, view, R.layout.layout_floating_video_full);
    }

    /**
     * Resolves to inflate(LayoutInflater, Object), so the layout is inflated with no parent, is
     * not attached, and has no component.
     */
    public static LayoutFloatingVideoFullBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null);
    }

    /**
     * Forwards to the four-argument overload with a null component.
     */
    public static LayoutFloatingVideoFullBinding inflate(LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, null);
    }

    /**
     * Declared abstract, so each concrete subclass decides how the viewmodel is stored and bound.
     */
    public abstract void setViewModel(VideoAllControlsType1VM viewModel);

    @Deprecated
    public static LayoutFloatingVideoFullBinding inflate(LayoutInflater inflater,
        Object component) {
        return (LayoutFloatingVideoFullBinding)inflateInternal(inflater, R.layout.layout_floating_video_full, null, false, component);
    }

    @Deprecated
    public static LayoutFloatingVideoFullBinding inflate(LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot, Object component) {
        return (LayoutFloatingVideoFullBinding)inflateInternal(inflater, R.layout.layout_floating_video_full, root, attachToRoot, component);
    }

    /**
     * Returns the field as it is, which is null if it was never assigned.
     */
    public VideoAllControlsType1VM getViewModel() {
        return mViewModel;
    }
}
