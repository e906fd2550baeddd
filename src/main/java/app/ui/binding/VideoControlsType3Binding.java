/*
 * Declares the view handles and view-model slot for the third video-controls layout. The layout
 * combines overlay and dim-overlay views, a controls container, toggle, forward and rewind icons,
 * and the nested base-video binding. An implementation resolves the views and passes them to the
 * constructor, and subclasses supply setViewModel to attach a VideoControlsViewModel and schedule
 * a rebind.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.zomato.ui.lib.atom.ZIconFontTextView;
import com.zomato.ui.lib.atom.ZTextView;

import app.video.controls.VideoControlsViewModel;

public abstract class VideoControlsType3Binding extends ViewDataBinding {
    @NonNull
    public final View overlayView;
    @NonNull
    public final ConstraintLayout controlsContainer;
    @NonNull
    public final ZIconFontTextView forwardIcon;
    @NonNull
    public final BaseVideoBinding layoutVideoBase;
    @NonNull
    public final ZIconFontTextView toggleIcon;
    @NonNull
    public final View dimOverlay;
    @NonNull
    public final ZIconFontTextView rewindIcon;
    @NonNull
    public final ConstraintLayout rootContainer;
    /**
     * Current view model, null until setViewModel runs; implementations read it on every rebind
     * and click.
     */
    public VideoControlsViewModel viewModel;

    public VideoControlsType3Binding(Object _bindingComponent, View _root, int _localFieldCount
        , View overlayView
        , ConstraintLayout controlsContainer
        , ZIconFontTextView forwardIcon
        , BaseVideoBinding layoutVideoBase
        , ZIconFontTextView toggleIcon
        , View dimOverlay
        , ZIconFontTextView rewindIcon
        , ZIconFontTextView shareButton
        , ConstraintLayout rootContainer
        , ZTextView videoSubtitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.overlayView = overlayView;
        this.controlsContainer = controlsContainer;
        this.forwardIcon = forwardIcon;
        this.layoutVideoBase = layoutVideoBase;
        this.toggleIcon = toggleIcon;
        this.dimOverlay = dimOverlay;
        this.rewindIcon = rewindIcon;
        this.rootContainer = rootContainer;
    }

    /**
     * Implementations register the model for change notifications before storing it, and accept
     * null.
     */
    public abstract void setViewModel(@Nullable VideoControlsViewModel viewModel);

    public static final int sIncludeIndex;
    static {
        sIncludeIndex = 0;
    }
}
