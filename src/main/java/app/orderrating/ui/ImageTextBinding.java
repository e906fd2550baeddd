/*
 * Declares the image and title view handles of a layout bound to a CounterFeatureViewModel, which
 * concrete subclasses receive through setItem.
 */
package app.orderrating.ui;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.menu.delegate.counterfeature.CounterFeatureViewModel;
import com.zomato.ui.android.imageViews.ZImageView;
import com.zomato.ui.lib.atom.ZTextView;

public abstract class ImageTextBinding extends ViewDataBinding {
    public static final int DEFAULT_FLAG = 0;
    public CounterFeatureViewModel item;
    public final ZImageView image;
    public final ZTextView title;

    public abstract void setItem(CounterFeatureViewModel item);

    /**
     * The int goes unchanged to ViewDataBinding as its count of observed fields.
     */
    public ImageTextBinding(Object obj, View view, int i, ZImageView zImageView, ZTextView zTextView) {
        super(obj, view, i);
        this.image = zImageView;
        this.title = zTextView;
    }
}
