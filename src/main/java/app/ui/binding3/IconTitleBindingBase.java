/*
 * Base for a photo-upload item binding that keeps an image view and an icon font view, and leaves
 * assigning the PhotoUploadViewModel to the abstract setViewModel.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.restaurant.detail.PhotoUploadViewModel;

import com.zomato.ui.android.iconFonts.IconFont;

public abstract class IconTitleBindingBase extends ViewDataBinding {
    public static final int viewIds;

    static {
        viewIds = 0;
    }

    @NonNull
    public final ImageView image;
    @NonNull
    public final IconFont iconFont;

    @Bindable
    public PhotoUploadViewModel viewModel;

    /**
     * Forwards the three framework arguments to ViewDataBinding, then stores the two views; the
     * view model field is left null here.
     */
    public IconTitleBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView image, IconFont iconFont) {
        super(_bindingComponent, _root, _localFieldCount);
        this.image = image;
        this.iconFont = iconFont;
    }

    public abstract void setViewModel(@Nullable final PhotoUploadViewModel viewModel);
}
