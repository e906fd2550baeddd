/*
 * Abstract base for a binding with an image view and an icon view that a subclass passes in, plus
 * the MediaPhotoItemViewModel that subclasses store by implementing setModel.
 */
package app.photo.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.zomato.ui.lib.atom.ZIconFontTextView;

import app.mediapicker.select.MediaPhotoItemViewModel;

public abstract class IconItemBindingBase extends ViewDataBinding {
    public final ZIconFontTextView iconView;
    public final ImageView imageView;
    public MediaPhotoItemViewModel model;

    public IconItemBindingBase(Object _bindingComponent, View root, int localFieldCount, ImageView imageView, ZIconFontTextView iconView) {
        super(_bindingComponent, root, localFieldCount);
        this.imageView = imageView;
        this.iconView = iconView;
    }

    public abstract void setModel(MediaPhotoItemViewModel model);

    public static final int modelVariableId = 0;
}
