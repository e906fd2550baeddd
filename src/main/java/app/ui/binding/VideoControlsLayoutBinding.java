/*
 * Declares an abstract data binding for a video controls layout, with the same shape as
 * VideoControlsBinding but without the touch overlay or title references, and with the view model
 * field named viewModel. Subclasses resolve the views from the mapped bindings array, hand them to
 * the constructor and implement setViewModel.
 */
package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.video.controls.VideoControlsViewModel;
import com.zomato.ui.lib.atom.ZIconFontTextView;
import com.zomato.ui.lib.atom.ZRoundedImageView;

public abstract class VideoControlsLayoutBinding extends ViewDataBinding {

    public static final int DEFAULT_FLAG;

    static {
        DEFAULT_FLAG = 0;
    }

    /**
     * Public and mutable. An implementation of setViewModel is expected to write it before a
     * rebind reads it.
     */
    public VideoControlsViewModel viewModel;

    public final View overlay;
    public final ConstraintLayout controlsContainer;
    public final ZIconFontTextView playButton;
    public final ZIconFontTextView fullscreenButton;
    public final ZIconFontTextView forwardButton;
    public final BaseVideoBinding videoBinding;
    public final ZIconFontTextView rewindButton;
    public final View shutterView;

    public final ZIconFontTextView showcaseIcon;

    public final ConstraintLayout rootLayout;

    /**
     * super receives the root and the number of observable slots. Each view argument is stored
     * exactly as given, so the order of the arguments must match the subclass's slot order.
     */
    public VideoControlsLayoutBinding(Object bindingComponent, View root, int localFieldCount, View overlay, ConstraintLayout controlsContainer, ZIconFontTextView playButton, ZIconFontTextView fullscreenButton, ZIconFontTextView forwardButton, BaseVideoBinding videoBinding, ZIconFontTextView rewindButton, View shutterView, ZIconFontTextView showcaseIcon, ZRoundedImageView showcaseLogoImage, ConstraintLayout rootLayout) {
        super(bindingComponent, root, localFieldCount);
        this.overlay = overlay;
        this.controlsContainer = controlsContainer;
        this.playButton = playButton;
        this.fullscreenButton = fullscreenButton;
        this.forwardButton = forwardButton;
        this.videoBinding = videoBinding;
        this.rewindButton = rewindButton;
        this.shutterView = shutterView;
        this.showcaseIcon = showcaseIcon;
        this.rootLayout = rootLayout;
    }

    public abstract void setViewModel(VideoControlsViewModel viewModel);
}
