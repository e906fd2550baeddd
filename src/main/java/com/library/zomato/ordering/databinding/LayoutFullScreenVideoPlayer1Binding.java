/*
 * Declares the typed handle for the full-screen video player layout: one final field for each view
 * or included binding the layout exposes, plus the bound view model. Each static bind and inflate
 * overload resolves to ViewDataBinding.bind or inflateInternal with the same layout resource and
 * casts the result to this type. The view model can be read here, but it is set through the
 * abstract setter that the subclass implements, where change observation is also arranged.
 */
package com.library.zomato.ordering.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.library.zomato.ordering.R;
import com.library.zomato.ordering.watch.fullScreenVideoPlayer1.FullScreenVideoPlayer1VM;
import app.ui.binding.BaseVideoBinding;
import com.zomato.ui.android.overlay.NitroOverlay;
import com.zomato.ui.lib.atom.ZButton;
import com.zomato.ui.lib.atom.ZIconFontTextView;
import com.zomato.ui.lib.atom.ZTextView;
import com.zomato.ui.lib.organisms.snippets.video.customViews.ZExoSeekbar;

public abstract class LayoutFullScreenVideoPlayer1Binding extends ViewDataBinding {

    @NonNull
    public final View bottomGradient;

    @NonNull
    public final ZButton browseButtonX;

    @NonNull
    public final View controlsShowHideTouchView;

    @NonNull
    public final ConstraintLayout controlsViewGroup;

    @NonNull
    public final ZIconFontTextView crossButton;

    @NonNull
    public final ZIconFontTextView exoPlay;

    @NonNull
    public final ZIconFontTextView forwardIcon;

    @NonNull
    public final ZIconFontTextView fullScreenButton;

    /**
     * Holds the view model last passed to setViewModelX; it stays null until one is set, and
     * getViewModelX then returns null.
     */
    @Bindable
    public FullScreenVideoPlayer1VM mViewModelX;

    /**
     * This is the binding of the included base video layout, not a View; the subclass forwards the
     * view model, the lifecycle owner and each binding pass to it.
     */
    @NonNull
    public final BaseVideoBinding layoutVideoBaseIncludeId;

    @NonNull
    public final NitroOverlay overlay;

    @NonNull
    public final View pausePlayRewindForward;

    @NonNull
    public final ZIconFontTextView rewindIcon;

    @NonNull
    public final ZExoSeekbar seekBar;

    @NonNull
    public final ZTextView seekbarTime;

    @NonNull
    public final ZIconFontTextView shareButton;

    @NonNull
    public final View topGradient;

    @NonNull
    public final ZTextView totalTime;

    @NonNull
    public final ZTextView videoDescriptionX;

    @NonNull
    public final ConstraintLayout videoSnippetParent;

    @NonNull
    public final ZTextView videoTitleX;

    /**
     * Only stores the views the subclass has already looked up; i is the number of observation
     * slots the base class tracks, which the subclass passes as 4. No listeners or values are
     * applied until the first binding pass.
     */
    public LayoutFullScreenVideoPlayer1Binding(
        Object obj,
        View view,
        int i,
        View bottomGradient,
        ZButton browseButtonX,
        View controlsShowHideTouchView,
        ConstraintLayout controlsViewGroup,
        ZIconFontTextView crossButton,
        ZIconFontTextView exoPlay,
        ZIconFontTextView forwardIcon,
        ZIconFontTextView fullScreenButton,
        BaseVideoBinding layoutVideoBaseIncludeId,
        NitroOverlay overlay,
        View pausePlayRewindForward,
        ZIconFontTextView rewindIcon,
        ZExoSeekbar seekBar,
        ZTextView seekbarTime,
        ZIconFontTextView shareButton,
        View topGradient,
        ZTextView totalTime,
        ZTextView videoDescriptionX,
        ConstraintLayout videoSnippetParent,
        ZTextView videoTitleX) {
        super(obj, view, i);
        this.bottomGradient = bottomGradient;
        this.browseButtonX = browseButtonX;
        this.controlsShowHideTouchView = controlsShowHideTouchView;
        this.controlsViewGroup = controlsViewGroup;
        this.crossButton = crossButton;
        this.exoPlay = exoPlay;
        this.forwardIcon = forwardIcon;
        this.fullScreenButton = fullScreenButton;
        this.layoutVideoBaseIncludeId = layoutVideoBaseIncludeId;
        this.overlay = overlay;
        this.pausePlayRewindForward = pausePlayRewindForward;
        this.rewindIcon = rewindIcon;
        this.seekBar = seekBar;
        this.seekbarTime = seekbarTime;
        this.shareButton = shareButton;
        this.topGradient = topGradient;
        this.totalTime = totalTime;
        this.videoDescriptionX = videoDescriptionX;
        this.videoSnippetParent = videoSnippetParent;
        this.videoTitleX = videoTitleX;
    }

    /**
     * Binds an already inflated view with no binding component, by way of the two-argument
     * overload.
     */
    public static LayoutFullScreenVideoPlayer1Binding bind(@NonNull View view) {
        return bind(view, null);
    }

    /**
     * Inflates with a null binding component; z decides whether the result is attached to
     * viewGroup, as with LayoutInflater.inflate.
     */
    public static LayoutFullScreenVideoPlayer1Binding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        return inflate(layoutInflater, viewGroup, z, null);
    }

    @Deprecated
    public static LayoutFullScreenVideoPlayer1Binding bind(@NonNull View view, @Nullable Object obj) {
        return (LayoutFullScreenVideoPlayer1Binding) ViewDataBinding.bind(obj, view, R.layout.layout_full_screen_video_player1);
    }

    /**
     * With two arguments and a null, the call resolves to the Object overload, so the layout is
     * inflated with no parent and is not attached.
     */
    public static LayoutFullScreenVideoPlayer1Binding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null);
    }

    @NonNull
    @Deprecated
    public static LayoutFullScreenVideoPlayer1Binding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        return (LayoutFullScreenVideoPlayer1Binding)
                ViewDataBinding.inflateInternal(layoutInflater, R.layout.layout_full_screen_video_player1, viewGroup, z, obj);
    }

    @Deprecated
    public static LayoutFullScreenVideoPlayer1Binding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        return (LayoutFullScreenVideoPlayer1Binding)
                ViewDataBinding.inflateInternal(layoutInflater, R.layout.layout_full_screen_video_player1, null, false, obj);
    }

    @Nullable
    public FullScreenVideoPlayer1VM getViewModelX() {
        return mViewModelX;
    }

    /**
     * Implemented by the subclass, which registers the model for property-change callbacks before
     * storing it and scheduling a rebind.
     */
    public abstract void setViewModelX(@Nullable FullScreenVideoPlayer1VM fullScreenVideoPlayer1VM);
}
