/*
 * Declares the view handles and view-model slot for the first all-controls video layout. An
 * implementation resolves seven views, among them the nested base-video binding, and passes them
 * to the constructor, which stores them in final fields. Subclasses supply setViewModel, which
 * attaches a VideoAllControlsType1VM and schedules a rebind, so callers can work through this
 * abstract type.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.zomato.ui.lib.atom.ZIconFontTextView;
import com.zomato.ui.lib.atom.ZTextView;
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.VideoAllControlsType1VM;

public abstract class VideoAllControlsType1Binding extends ViewDataBinding {
    @NonNull
    public final ZIconFontTextView playButtonIcon;
    @NonNull
    public final BaseVideoBinding layoutVideoBase;
    @NonNull
    public final LinearLayout leftBottomControlsContainer;
    @NonNull
    public final ZIconFontTextView toggleIcon;
    @NonNull
    public final View overlayView;
    @NonNull
    public final ZTextView titleText;
    @NonNull
    public final ConstraintLayout rootContainer;
    /**
     * Current view model; it stays null until setViewModel runs, and implementations read it
     * afresh on each rebind and click.
     */
    public VideoAllControlsType1VM viewModel;

    public VideoAllControlsType1Binding(Object _bindingComponent, View _root, int _localFieldCount
        , ZIconFontTextView playButtonIcon
        , BaseVideoBinding layoutVideoBase
        , LinearLayout leftBottomControlsContainer
        , ZIconFontTextView toggleIcon
        , View overlayView
        , ZTextView titleText
        , ConstraintLayout rootContainer
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.playButtonIcon = playButtonIcon;
        this.layoutVideoBase = layoutVideoBase;
        this.leftBottomControlsContainer = leftBottomControlsContainer;
        this.toggleIcon = toggleIcon;
        this.overlayView = overlayView;
        this.titleText = titleText;
        this.rootContainer = rootContainer;
    }

    /**
     * Implementations accept null; the views then fall back to default values on the next rebind.
     */
    public abstract void setViewModel(@Nullable VideoAllControlsType1VM viewModel);

    public static final int sIncludeIndex;
    static {
        sIncludeIndex = 0;
    }
}
