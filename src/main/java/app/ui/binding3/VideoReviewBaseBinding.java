package app.ui.binding3;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.restaurant.detail.VideoViewModel;
import app.ui.binding.VideoControlsLayoutBinding;

/**
 * Base binding of the restaurant video card (item_res_video): the included video controls
 * (controlsPlayer). The subclass binds a VideoViewModel through setViewModel.
 */
public abstract class VideoReviewBaseBinding extends ViewDataBinding {
    public final VideoControlsLayoutBinding controlsPlayer;
    public VideoViewModel mViewModel;

    public VideoReviewBaseBinding(Object bindingComponent, View root, int localFieldCount, VideoControlsLayoutBinding controlsPlayer) {
        super(bindingComponent, root, localFieldCount);
        this.controlsPlayer = controlsPlayer;
    }

    /** The included video controls, under the name the video card's holders use. */
    public VideoControlsLayoutBinding getLayoutVideoControls() {
        return controlsPlayer;
    }

    public abstract void setViewModel(VideoViewModel viewModel);
}
