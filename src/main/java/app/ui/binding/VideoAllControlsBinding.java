/*
 * Abstract binding base for a video control bar. It holds final references to six icon views, the
 * bar and row layouts, the seekbar, the time label, the divider, overlay and touch views, and the
 * included BaseVideoBinding. The constructor stores each argument in the field of the same name.
 * setViewModel is left to the subclass, which VideoAllControlsType1BindingImpl implements by
 * observing the model and refreshing these views.
 */
package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.zomato.ui.lib.atom.ZIconFontTextView;
import com.zomato.ui.lib.atom.ZTextView;
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.VideoAllControlsType1VM;
import com.zomato.ui.lib.organisms.snippets.video.customViews.ZExoSeekbar;

public abstract class VideoAllControlsBinding extends ViewDataBinding {

    public static final int DEFAULT_FLAGS = 0;

    public final ZIconFontTextView iconPrimary;

    public final ZIconFontTextView iconSecondary;

    public final ZIconFontTextView iconThird;

    public final ZIconFontTextView iconFourth;

    public final ZIconFontTextView iconFifth;

    public final ZIconFontTextView iconSixth;

    public final ConstraintLayout bottomBar;
    public final ConstraintLayout controlsRow;
    public final View controlsOverlay;
    public final ZExoSeekbar seekbar;
    public final View bottomDivider;
    public final View touchArea;
    /**
     * Binding of the included video layout; the subclass forwards lifecycle, invalidation and
     * execution to it.
     */
    public final BaseVideoBinding baseBinding;
    public final ZTextView timeLabel;
    /**
     * The constructor does not set this; VideoAllControlsType1BindingImpl.setViewModel assigns it,
     * and that class's executeBindings and click handling read it.
     */
    public VideoAllControlsType1VM viewModel;

    /**
     * Argument order differs from field order, so a caller must pass each view in this exact
     * position; the subclass relies on it when casting its slots.
     */
    public VideoAllControlsBinding(Object _bindingComponent,
                                   View _root,
                                   int _localFieldCount,
                                   ZIconFontTextView iconPrimary,
                                   View controlsOverlay,
                                   View touchArea,
                                   ConstraintLayout controlsRow,
                                   ZIconFontTextView iconSecondary,
                                   ZIconFontTextView iconThird,
                                   ZIconFontTextView iconFourth,
                                   BaseVideoBinding baseBinding,
                                   ZIconFontTextView iconFifth,
                                   View bottomDivider,
                                   ZIconFontTextView iconSixth,
                                   ZExoSeekbar seekbar,
                                   ZTextView timeLabel,
                                   ConstraintLayout bottomBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconPrimary = iconPrimary;
        this.controlsOverlay = controlsOverlay;
        this.touchArea = touchArea;
        this.controlsRow = controlsRow;
        this.iconSecondary = iconSecondary;
        this.iconThird = iconThird;
        this.iconFourth = iconFourth;
        this.baseBinding = baseBinding;
        this.iconFifth = iconFifth;
        this.bottomDivider = bottomDivider;
        this.iconSixth = iconSixth;
        this.seekbar = seekbar;
        this.timeLabel = timeLabel;
        this.bottomBar = bottomBar;
    }

    public abstract void setViewModel(VideoAllControlsType1VM viewModel);


}
