/*
 * Abstract base for a header binding: it holds the container frame, image view, and title and
 * subtitle text views that a subclass passes in, plus the MediaHeaderViewModel that subclasses
 * store by implementing setModel.
 */
package app.photo.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.zomato.ui.android.nitro.textViewNew.NitroTextView;

import app.mediapicker.select.MediaHeaderViewModel;

public abstract class PhotoItemBindingBase extends ViewDataBinding {
    public final FrameLayout containerLayout;
    public final ImageView imageView;
    public final NitroTextView subtitleView;
    public final NitroTextView titleView;
    public MediaHeaderViewModel model;

    /**
     * Each view argument is assigned to its field by name, so subclasses must pass the views in
     * this parameter order.
     */
    public PhotoItemBindingBase(Object _bindingComponent, View root, int localFieldCount, NitroTextView titleView, NitroTextView subtitleView, ImageView imageView, FrameLayout containerLayout) {
        super(_bindingComponent, root, localFieldCount);
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.imageView = imageView;
        this.containerLayout = containerLayout;
    }

    public abstract void setModel(MediaHeaderViewModel model);

    public static final int modelVariableId = 0;
}
