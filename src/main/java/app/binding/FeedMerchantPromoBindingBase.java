package app.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.zomato.restaurantkit.R;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import restaurant.reviews.PromoFeedItem;
import com.zomato.ui.android.nitro.textViewNew.NitroTextView;

/**
 * Base for footer bindings that show a PromoFeedItem in a primary and a secondary text view.
 * Subclasses keep item and rebind both views from it.
 */
public abstract class FeedMerchantPromoBindingBase extends ViewDataBinding {

    public FeedMerchantPromoBindingBase(Object bindings, View decor, int fieldsCount,
                                 NitroTextView addBookingResult,
                                 NitroTextView secondaryText) {
        super(bindings, decor, fieldsCount);
        this.addBookingResult = addBookingResult;
        this.secondaryText = secondaryText;
    }

    // Views
    public final NitroTextView addBookingResult;
    public final NitroTextView secondaryText;

    // Variables
    public PromoFeedItem item;

    public static final int rootIndex = 0;

    public static LayoutFeedMerchantPromoBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.layout_feed_merchant_promo, parent, attachToParent, null);
    }

    /** The card's holder binds its view model under this name. */
    public void setViewModel(PromoFeedItem viewModel) {
        setData(viewModel);
    }

    public abstract void setData(PromoFeedItem item);
}
