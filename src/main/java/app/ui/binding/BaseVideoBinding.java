/*
 * Abstract data-binding holder for a video snippet layout. It keeps final references to the title
 * label, player view, thumbnail, overlay, retry button and progress bar that a subclass resolves
 * from the view tree. Subclasses supply setVideoViewModel, and VideoAllControlsType1BindingImpl
 * includes this layout and hands its own view model over through that method during
 * executeBindings.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.PlayerView;
import com.zomato.ui.lib.atom.ZButton;
import com.zomato.ui.lib.atom.ZTextView;
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.BaseVideoVM;

public abstract class BaseVideoBinding extends ViewDataBinding {

    public final ZTextView titleLabel;
    public final PlayerView playerView;
    public final ImageView thumbnail;
    public final View overlay;
    public final ZButton retryButton;
    public final ProgressBar progressBar;
    /**
     * The constructor leaves this null.
     */
    public BaseVideoVM videoViewModel;

    public BaseVideoBinding(Object _bindingComponent,
                            View _root,
                            int _localFieldCount,
                            ZTextView titleLabel,
                            LinearLayout controlsLayout,
                            PlayerView playerView,
                            ProgressBar progressBar,
                            ZButton retryButton,
                            ImageView thumbnail,
                            View overlay) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleLabel = titleLabel;
        this.playerView = playerView;
        this.progressBar = progressBar;
        this.retryButton = retryButton;
        this.thumbnail = thumbnail;
        this.overlay = overlay;
    }

    /**
     * VideoAllControlsType1BindingImpl calls this with its current model, which may be null, on a
     * full refresh or a view-model change.
     */
    public abstract void setVideoViewModel(BaseVideoVM videoViewModel);


}
