/*
 * Abstract binding for a review-highlights block with a weighted container, an icon, a rating view
 * and a footer, fed a ReviewHighlightsViewModel through setItem. bind attaches this binding to a
 * view that is already inflated.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.zomato.ui.android.customViewGroups.WeightedLinearLayout;
import com.zomato.ui.android.customViews.ZRatingView;
import com.zomato.ui.android.iconFonts.IconFont;
import com.zomato.ui.lib.atom.ZTextView;
import restaurant.reviews.ReviewHighlightsViewModel;

public abstract class RatingBinding extends ViewDataBinding {
    public static final int DEFAULT_ID;
    public final WeightedLinearLayout container;
    public final RelativeLayout footer;
    public final IconFont iconView;
    public final ZRatingView ratingView;
    public ReviewHighlightsViewModel item;

    static {
        DEFAULT_ID = 0;
    }

    /**
     * The ZTextView argument is accepted, but no field keeps it.
     */
    public RatingBinding(Object obj, View view, int i, WeightedLinearLayout weightedLinearLayout, IconFont iconFont, ZRatingView zRatingView, RelativeLayout relativeLayout, ZTextView zTextView) {
        super(obj, view, i);
        this.container = weightedLinearLayout;
        this.iconView = iconFont;
        this.ratingView = zRatingView;
        this.footer = relativeLayout;
    }

    public abstract void setItem(ReviewHighlightsViewModel reviewHighlightsViewModel);

    /** Binds an already inflated view of this binding's layout. */
    public static RatingBinding bind(View view) {
        // DataBindingUtil.bind returns the view's existing binding, or creates one from its layout
        // if there is none. The generic result is inferred as RatingBinding, so a view from
        // another layout fails with a ClassCastException.
        return androidx.databinding.DataBindingUtil.bind(view);
    }
}
