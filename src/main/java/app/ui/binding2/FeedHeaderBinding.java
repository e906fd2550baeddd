/*
 * Declares the abstract binding for a feed header layout made of a restaurant snippet and a user
 * snippet. Subclasses store the feedHeaderData variable through setFeedHeader. The static inflate
 * helper creates the binding for the feed_header_snippet layout.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.zomato.ui.android.nitro.snippets.restaurant.NitroRestaurantSnippet;
import com.zomato.ui.android.nitro.snippets.user.NitroUserSnippet;
import com.zomato.ui.android.snippets.feed.FeedHeaderSnippet;

public abstract class FeedHeaderBinding extends ViewDataBinding {
    public FeedHeaderSnippet.FeedHeaderViewModel feedHeaderData;
    public final NitroRestaurantSnippet restaurantSnippet;
    public final NitroUserSnippet userSnippet;
    public FeedHeaderBinding(Object object, View view, int localFieldCount, NitroRestaurantSnippet restaurantSnippet, NitroUserSnippet userSnippet) {
        super(object, view, localFieldCount);

        this.restaurantSnippet = restaurantSnippet;
        this.userSnippet = userSnippet;
    }
    public static final int variableIndex;
    static {
        variableIndex = 0;
    }
    public static FeedHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passes a null DataBindingComponent, so only the default binding adapters apply. With
        // attachToParent true, the inflated root is added to parent.
        return ViewDataBinding.inflateInternal(inflater, com.zomato.ui.android.R.layout.feed_header_snippet, parent, attachToParent, null);
    }

    public abstract void setFeedHeader(FeedHeaderSnippet.FeedHeaderViewModel feedHeaderData);

}
