/*
 * Base for the media preview binding. It keeps the action button, overlay and list taken from the
 * subclass's mapBindings result, plus the current MediaPreviewViewModel. The subclass's
 * executeBindings and click handler both read that view model, and setMediaItem is left to the
 * subclass.
 */
package app.photo.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zomato.ui.android.buttons.ZUKButton;
import com.zomato.ui.android.overlay.NitroOverlay;

import app.mediapicker.select.MediaPreviewViewModel;

public abstract class ReviewMediaBinding extends ViewDataBinding {
    public final ZUKButton button;
    public final NitroOverlay overlay;
    public final RecyclerView recyclerView;
    public MediaPreviewViewModel viewModel;

    public abstract void setMediaItem(MediaPreviewViewModel mediaPreviewViewModel);

    public ReviewMediaBinding(Object obj, View view, int i, ZUKButton zUKButton, NitroOverlay nitroOverlay, RecyclerView recyclerView2) {
        super(obj, view, i);
        this.button = zUKButton;
        this.overlay = nitroOverlay;
        this.recyclerView = recyclerView2;
    }
}
