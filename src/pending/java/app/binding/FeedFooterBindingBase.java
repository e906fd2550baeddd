package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import restaurant.reviews.PromoFeedItem;
import com.zomato.ui.android.nitro.textViewNew.NitroTextView;

/**
 * Base for footer bindings that show a PromoFeedItem in a primary and a secondary text view.
 * Subclasses keep viewData and rebind both views from it.
 */
public abstract class FeedFooterBindingBase extends ViewDataBinding {

    public FeedFooterBindingBase(Object bindings, View decor, int fieldsCount,
                                 NitroTextView primaryText,
                                 NitroTextView secondaryText) {
        super(bindings, decor, fieldsCount);
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }

    // Views
    public final NitroTextView primaryText;
    public final NitroTextView secondaryText;

    // Variables
    public PromoFeedItem viewData;

    public static final int rootIndex = 0;

    public abstract void setViewData(PromoFeedItem viewData);
}
