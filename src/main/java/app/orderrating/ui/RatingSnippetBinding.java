/*
 * Holds the views of a rating card for an OrderRatingViewModel that subclasses bind through
 * setRatingData. The card has a star rating bar, a star icon, title, subtitle, review and footer
 * texts, and a divider.
 */
package app.orderrating.ui;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.orderrating.OrderRatingViewModel;
import com.zomato.ui.lib.atom.ZIconFontTextView;
import com.zomato.ui.lib.atom.ZTextView;
import com.zomato.ui.lib.organisms.snippets.ratingBar.ZStarRatingBar;

public abstract class RatingSnippetBinding extends ViewDataBinding{

    public static final int DEFAULT_RATING = 0;

    public final ZStarRatingBar ratingBar;
    public final ZIconFontTextView starIcon;
    public final ZTextView footerView;
    public final ZTextView reviewView;
    public final View divider;
    public final ZTextView titleView;
    public final ZTextView subtitleView;
    public OrderRatingViewModel ratingData;

    /**
     * Views are taken in a different order from the field declarations. Callers must match
     * arguments by parameter name, not by the order of the fields.
     */
    public RatingSnippetBinding(final Object o, final View view, final int n, final ZIconFontTextView starIcon, final ZStarRatingBar ratingBar, final ZTextView titleView, final View divider, final ZTextView subtitleView, final ZTextView reviewView, final ZTextView footerView) {
        super(o, view, n);
        this.starIcon = starIcon;
        this.ratingBar = ratingBar;
        this.titleView = titleView;
        this.divider = divider;
        this.subtitleView = subtitleView;
        this.reviewView = reviewView;
        this.footerView = footerView;
    }

    public abstract void setRatingData(final OrderRatingViewModel p0);
}
