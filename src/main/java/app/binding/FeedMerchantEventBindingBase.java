/*
 * Abstract binding for the merchant event card layout. It keeps the card's image, timing, title,
 * action text and header snippet views, plus the EventFeedItem being shown. Storing and rebinding
 * that item is left to a concrete subclass through setViewData. Callers either inflate the layout
 * through inflate or hand an item to setViewModel, which forwards to setViewData.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.zomato.restaurantkit.R;

import android.view.View;

import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.ViewDataBinding;

import restaurant.reviews.EventFeedItem;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zomato.ui.android.iconFonts.IconFont;
import com.zomato.ui.android.nitro.textViewNew.NitroTextView;
import com.zomato.ui.android.snippets.feed.FeedHeaderSnippet;

public abstract class FeedMerchantEventBindingBase extends ViewDataBinding {

    public FeedMerchantEventBindingBase(Object bindings, View decor,
                                        int fieldsCount, Barrier barrier,
                                        RoundedImageView roundedImageView,
                                        NitroTextView textDateString,
                                        NitroTextView textTitle,
                                        NitroTextView actionView,
                                        FeedHeaderSnippet headerSnippet,
                                        IconFont iconCalendar) {
        super(bindings, decor, fieldsCount);
        this.image = roundedImageView;
        this.timing = textDateString;
        this.title = textTitle;
        this.actionView = actionView;
        this.headerSnippet = headerSnippet;
    }

    // Views
    public final RoundedImageView image;
    public final NitroTextView timing;
    public final NitroTextView title;
    public final NitroTextView actionView;
    public final FeedHeaderSnippet headerSnippet;

    // Variables
    public EventFeedItem viewData;

    public static final int rootIndex = 0;

    /**
     * Inflates the event card layout through the data binding runtime and returns its generated
     * binding; when attachToParent is false, parent only supplies layout parameters and the caller
     * adds the root itself.
     */
    public static LayoutFeedMerchantEventBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.layout_feed_merchant_event, parent, attachToParent, null);
    }

    /** The card's holder binds its view model under this name. */
    public void setViewModel(EventFeedItem viewModel) {
        // Pure forwarding, so holders that bind through setViewModel and code that calls
        // setViewData reach the same rebind.
        setViewData(viewModel);
    }

    public abstract void setViewData(EventFeedItem viewData);

}
