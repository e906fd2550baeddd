/*
 * Abstract data binding for a review card layout. It keeps the rounded image, container and title
 * views passed in by its subclass, and a ReviewItem that subclasses store through setCardModel.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import app.restaurant.pager.ReviewItem;
import com.zomato.ui.lib.atom.ZRoundedImageView;
import com.zomato.ui.lib.atom.ZTextView;

public abstract class SnippetSpacingBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    public final ZRoundedImageView imageView;
    public final LinearLayout container;
    public final ZTextView titleView;

    public ReviewItem mCardModel;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * The views arrive in image, container, title order and are held in final fields for the
     * binding's lifetime.
     */
    public SnippetSpacingBinding(Object obj, View view, int i,
                                 ZRoundedImageView imageView,
                                 LinearLayout container,
                                 ZTextView zTextView
    ) {
        super(obj, view, i);
        this.imageView = imageView;

        this.titleView = zTextView;
        this.container = container;
    }

    public abstract void setCardModel(ReviewItem item);
}
