/*
 * Declares the abstract data binding for a video controls layout, holding final references to its
 * views and the included base video binding, plus a mutable slot for the controls view model. A
 * concrete subclass resolves the views from the bindings array that data binding maps out of the
 * inflated layout and passes them to the constructor. Setting the view model is left to the
 * subclass, which also turns it into view updates.
 */
package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.video.controls.VideoControlsViewModel;
import com.zomato.ui.lib.atom.ZIconFontTextView;
import com.zomato.ui.lib.atom.ZRoundedImageView;
import com.zomato.ui.lib.atom.ZTextView;

public abstract class VideoControlsBinding extends ViewDataBinding {

    /**
     * Not final: the subclass's setViewModel writes it and its executeBindings reads it. It stays
     * null until a view model is given, and the bound views then get default values.
     */
    public VideoControlsViewModel videoControlsVm;

    public final View overlay;
    public final ConstraintLayout controlsContainer;
    public final ZIconFontTextView playButton;
    public final ZIconFontTextView fullscreenButton;
    public final ZIconFontTextView forwardButton;
    public final BaseVideoBinding videoBinding;
    public final ZIconFontTextView rewindButton;
    public final View shutterView;
    public final View touchOverlay;
    public final ZIconFontTextView showcaseIcon;

    public final ZTextView titleView;
    public final ConstraintLayout rootLayout;

    /**
     * The subclass passes every view already cast from its bindings array. super keeps the root
     * and the count of observable slots the subclass registers, which is 3 in the implementation
     * in this document.
     */
    public VideoControlsBinding(Object bindingComponent, View root, int localFieldCount, View overlay, ConstraintLayout controlsContainer, ZIconFontTextView playButton, ZIconFontTextView fullscreenButton, ZIconFontTextView forwardButton, BaseVideoBinding videoBinding, ZIconFontTextView rewindButton, View shutterView, View touchOverlay, ZIconFontTextView showcaseIcon, ZRoundedImageView showcaseLogoImage, ZTextView titleView, ConstraintLayout rootLayout) {
        super(bindingComponent, root, localFieldCount);
        this.overlay = overlay;
        this.controlsContainer = controlsContainer;
        this.playButton = playButton;
        this.fullscreenButton = fullscreenButton;
        this.forwardButton = forwardButton;
        this.videoBinding = videoBinding;
        this.rewindButton = rewindButton;
        this.shutterView = shutterView;
        this.touchOverlay = touchOverlay;
        this.showcaseIcon = showcaseIcon;
        this.titleView = titleView;
        this.rootLayout = rootLayout;
    }

    /**
     * Implementations store the view model, register it for change events and request a rebind.
     * The concrete class also reaches this method through setVariable.
     */
    public abstract void setViewModel(VideoControlsViewModel viewModel);
}
