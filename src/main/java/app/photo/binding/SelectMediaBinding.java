/*
 * Abstract base for the media-selection binding that keeps the title, action button, camera
 * preview, empty view and recycler view found in the layout, plus the current model.
 * ActivitySelectMediaBinding supplies setModel and the binding logic.
 */
package app.photo.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.mediapicker.select.MediaSelectViewModel;

import com.zomato.library.garsario.photos.photos.view.CameraPreview;
import com.zomato.ui.android.emptyStates.NoContentView;
import com.zomato.ui.lib.atom.ZButton;
import com.zomato.ui.lib.atom.ZTextView;

public abstract class SelectMediaBinding extends ViewDataBinding {

    /**
     * Written by the subclass's setModel and read in executeBindings and the click callback.
     */
    public MediaSelectViewModel model;

    public final ZTextView title;

    public final ZButton button;

    public final CameraPreview cameraPreview;

    public final NoContentView emptyView;

    public final RecyclerView recyclerView;

    public SelectMediaBinding(
            Object _bindingComponent,
            View _root,
            int _localFieldCount,
            ZTextView title,
            ZButton button,
            CameraPreview cameraPreview,
            NoContentView emptyView,
            RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.title = title;
        this.button = button;
        this.cameraPreview = cameraPreview;
        this.emptyView = emptyView;
        this.recyclerView = recyclerView;
    }

    /**
     * Implementations register the model for change callbacks and schedule a rebind.
     */
    public abstract void setModel(MediaSelectViewModel model);
}
