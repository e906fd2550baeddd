/*
 * Base binding for a single-image row bound to a MediaItem, with a static factory that inflates
 * the row's layout and wraps it in the concrete ImageBinding.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.red.unlock.MediaItem;
import com.application.zomato.R;

public abstract class ImageBindingBase extends ViewDataBinding {
    public static final int viewIds;

    static {
        viewIds = 0;
    }

    @NonNull
    public final ImageView image;

    @Bindable
    public MediaItem viewModel;

    public ImageBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView image) {
        super(_bindingComponent, _root, _localFieldCount);
        this.image = image;
    }

    public abstract void setViewModel(@Nullable final MediaItem viewModel);

    /** Inflates the gold page image row (layout_gold_image) and binds it. */
    public static ImageBindingBase inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Uses the default DataBindingComponent registered with DataBindingUtil, so any custom
        // binding adapters come from that global component. The layout is inflated first, and the
        // resulting view is passed in as the binding root.
        return new ImageBinding(DataBindingUtil.getDefaultComponent(),
                inflater.inflate(R.layout.layout_gold_image, parent, attachToParent));
    }
}
