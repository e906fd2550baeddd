/*
 * Declares the view fields and view model slot for a data-binding class whose layout has a rounded
 * image, a title and a subtitle. The constructor only stores the views that a subclass passes in,
 * and the subclass supplies setViewModel to bind a CounterInfoModel.
 */
package app.orderrating.ui;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.cart.rv.counterinfo.CounterInfoModel;
import com.zomato.ui.lib.atom.ZRoundedImageView;
import com.zomato.ui.lib.atom.ZTextView;

public abstract class ImageItemBindingBase extends ViewDataBinding {
    public static final int DEFAULT_ID = 0;

    public final ZRoundedImageView imageView;
    public final ZTextView subtitleText;
    public final ZTextView titleText;
    public CounterInfoModel viewModel;

    public ImageItemBindingBase(Object bindingComponent, View root, int localFieldCount, ZRoundedImageView imageView,
            ZTextView titleText, ZTextView subtitleText) {
        super(bindingComponent, root, localFieldCount);
        this.imageView = imageView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    public abstract void setViewModel(CounterInfoModel counterInfoModel);
}
