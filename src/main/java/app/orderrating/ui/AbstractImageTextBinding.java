/*
 * Base binding for a short item-detail snippet that keeps title, subtitle and rounded image views
 * plus an OrderItemDetailItem. Concrete subclasses assign the item through setItem. The static
 * inflate goes through DataBindingUtil with the snippet_item_detail_short layout, so the object
 * returned is whichever binding DataBindingUtil maps to that layout.
 */
package app.orderrating.ui;

import androidx.databinding.DataBindingUtil;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import ordering.itemdetail.OrderItemDetailItem;
import com.zomato.ui.lib.atom.ZRoundedImageView;
import com.zomato.ui.lib.atom.ZTextView;

public abstract class AbstractImageTextBinding extends ViewDataBinding {
    public AbstractImageTextBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ZTextView titleView, ZTextView subtitleView
            , ZRoundedImageView imageView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.imageView = imageView;
    }

    public static final int DEFAULT_ID = 0;

    /**
     * The body is left to concrete bindings; the item field below is where the bound value is
     * kept.
     */
    public abstract void setItem(OrderItemDetailItem item);

    public final ZRoundedImageView imageView;

    public final ZTextView subtitleView;

    public final ZTextView titleView;

    public OrderItemDetailItem item;

    /**
     * Inflates snippet_item_detail_short, the layout this binding maps.
     */
    public static AbstractImageTextBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the inflated view is added to root. With false, root only
        // supplies layout parameters.
        return DataBindingUtil.inflate(inflater, com.library.tonguestun.faworderingsdk.R.layout.snippet_item_detail_short, root, attachToRoot);
    }
}
