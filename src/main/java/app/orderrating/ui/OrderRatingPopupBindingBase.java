/*
 * Binds the mini order rating popup, fed by an OrderRatingViewModel through setRatingData. Its
 * close icon, star rating bar, reset, title, subtitle and tooltip texts and separator are final
 * and set once by the constructor. inflate builds the layout and returns its binding.
 */
package app.orderrating.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.library.tonguestun.faworderingsdk.R;
import com.zomato.ui.lib.atom.ZIconFontTextView;
import com.zomato.ui.lib.atom.ZTextView;
import com.zomato.ui.lib.organisms.snippets.ratingBar.ZStarRatingBar;

import app.orderrating.OrderRatingViewModel;

/**
 * Base binding of order_rating_popup: the mini rating popup's close icon, star bar, texts and
 * separator, bound to an OrderRatingViewModel.
 */
public abstract class OrderRatingPopupBindingBase extends ViewDataBinding {
    public final ZIconFontTextView closeIcon;
    public final ZStarRatingBar ratingBar;
    public final ZTextView resetView;
    public final View separator;
    public final ZTextView subtitleView;
    public final ZTextView titleView;
    public final ZTextView tooltipView;

    /** The rating view model set through setRatingData. */
    public OrderRatingViewModel viewModel;

    /**
     * Takes the component as a plain Object, which ViewDataBinding's constructor accepts; the
     * views follow in the same order as the fields.
     */
    protected OrderRatingPopupBindingBase(Object bindingComponent, View root, int localFieldCount,
                                          ZIconFontTextView closeIcon, ZStarRatingBar ratingBar,
                                          ZTextView resetView, View separator, ZTextView subtitleView,
                                          ZTextView titleView, ZTextView tooltipView) {
        super(bindingComponent, root, localFieldCount);
        this.closeIcon = closeIcon;
        this.ratingBar = ratingBar;
        this.resetView = resetView;
        this.separator = separator;
        this.subtitleView = subtitleView;
        this.titleView = titleView;
        this.tooltipView = tooltipView;
    }

    public abstract void setRatingData(OrderRatingViewModel ratingData);

    /** Inflates order_rating_popup, whose binding this is. */
    public static OrderRatingPopupBindingBase inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The binding type is inferred from the return type, so the layout's binding must be this
        // class or a subclass or the cast fails at run time; with attachToRoot true the inflated
        // view is added to root.
        return DataBindingUtil.inflate(inflater, R.layout.order_rating_popup, root, attachToRoot);
    }
}
