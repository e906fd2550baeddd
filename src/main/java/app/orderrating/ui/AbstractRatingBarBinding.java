/*
 * Base for a data-binding class that shows a DeliveryRatingItem with a star rating bar and two
 * text views. The constructor stores the three views as final fields, and subclasses implement
 * setRatingData to bind ratingData.
 */
package app.orderrating.ui;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.zomato.ui.lib.atom.ZTextView;
import com.zomato.ui.lib.organisms.snippets.ratingBar.ZStarRatingBar;
import ordering.deliveryrating.DeliveryRatingItem;

public abstract class AbstractRatingBarBinding extends ViewDataBinding {
    public static final int DEFAULT_ID = 0;
    public DeliveryRatingItem ratingData;
    public final ZStarRatingBar ratingBar;
    public final ZTextView titleView;
    public final ZTextView subtitleView;

    public AbstractRatingBarBinding(Object obj, View view, int localFieldCount, ZStarRatingBar zStarRatingBar, ZTextView zTextView, ZTextView zTextView2) {
        super(obj, view, localFieldCount);
        this.ratingBar = zStarRatingBar;
        this.titleView = zTextView;
        this.subtitleView = zTextView2;
    }

    public abstract void setRatingData(DeliveryRatingItem deliveryRatingItem);
}
