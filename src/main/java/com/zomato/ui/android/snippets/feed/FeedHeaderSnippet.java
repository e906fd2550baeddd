/*
 * A feed header row built on a data-binding layout that holds a restaurant snippet and a user
 * snippet. initView creates one FeedHeaderViewModel, hands it to the binding and attaches its
 * click listeners to both child snippets; the view model holds the current header data and the
 * caller's click listener. Each listener reads data and listener at click time and forwards the
 * restaurant or user from data, or null when no data is set. Callers set data with setSnippetData,
 * which triggers a rebind, and the listener with setSnippetOnClick, in either order.
 */
package com.zomato.ui.android.snippets.feed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.BaseObservable;

import com.zomato.ui.android.R;
import com.zomato.ui.android.nitro.snippets.restaurant.NitroRestaurantSnippet;
import com.zomato.ui.android.nitro.snippets.user.data.UserSnippetData;

import app.ui.binding2.FeedHeaderBinding;
import app.ui.selection.SelectionListener;
import app.ui.snippets.restaurant.RestaurantSnippetData;
import app.ui.snippets.restaurant.RestaurantSnippetViewModel;

public class FeedHeaderSnippet extends LinearLayout {

    public enum Type {
        RESTAURANT_ONLY,
        RESTAURANT_USER,
        NONE
    }

    /**
     * Created in initView; setSnippetData and setSnippetOnClick read the view model back from it.
     */
    public FeedHeaderBinding binding;

    /**
     * A header's data under its general name (the photo feed row's binding reads it so); the feed
     * header's data is the one kind there is.
     */
    public static class SnippetData {
    }

    public static class FeedHeaderData extends SnippetData {
        public Type type;
        public RestaurantSnippetData restaurant;
        public UserSnippetData user;
        public boolean followed;
        public FeedTypeView.FeedTypeData feedTypeData;
    }

    /**
     * Each callback receives the header's item, which is null when no header data has been set.
     */
    public interface SnippetClickListener {
        void onRestaurantClicked(RestaurantSnippetData object);

        void onRestaurantStateChanged(RestaurantSnippetData object, boolean selected);

        void onUserClicked(UserSnippetData object);

        void onFollowToggled(UserSnippetData object, boolean selected);
    }

    public static class FeedHeaderViewModel extends BaseObservable {
        public FeedHeaderData data;
        public SnippetClickListener listener;

        /**
         * A click with no listener set does nothing, and a click before data is set passes null.
         */
        public OnClickListener restaurantClickListener = new OnClickListener() {
            @Override
            public void onClick(View v) {
                RestaurantSnippetData restaurant = null;
                if (data != null) {
                    restaurant = data.restaurant;
                }
                if (listener != null) {
                    listener.onRestaurantClicked(restaurant);
                }
            }
        };

        public OnClickListener userClickListener = new OnClickListener() {
            @Override
            public void onClick(View v) {
                UserSnippetData user = null;
                if (data != null) {
                    user = data.user;
                }
                if (listener != null) {
                    listener.onUserClicked(user);
                }
            }
        };

        /**
         * Forwards the follow toggle's new state together with the current user.
         */
        public SelectionListener followListener = new SelectionListener() {
            @Override
            public void onSelectionChanged(boolean selected) {
                UserSnippetData user = null;
                if (data != null) {
                    user = data.user;
                }
                if (listener != null) {
                    listener.onFollowToggled(user, selected);
                }
            }
        };

        // Restaurant snippet callbacks are not handled here.
        public RestaurantSnippetViewModel.RestaurantSnippetListener actionCallback = new RestaurantSnippetViewModel.RestaurantSnippetListener() {
            @Override
            public void onRestaurantWishlistChanged(boolean selected) {
            }
        };

    }

    public FeedHeaderSnippet(Context context) {
        super(context);
        initView(context);
    }

    public FeedHeaderSnippet(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public FeedHeaderSnippet(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public final void initView(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Attaching to this view makes the layout's root a child of this LinearLayout.
        binding = FeedHeaderBinding.inflate(inflater, FeedHeaderSnippet.this, true);

        // The children keep this instance's listener objects, so data and listener must be set on
        // this same instance, as the setters below do.
        FeedHeaderViewModel viewModel = new FeedHeaderViewModel();

        binding.getRoot().findViewById(R.id.restaurant_snippet).setOnClickListener(viewModel.restaurantClickListener);
        binding.getRoot().findViewById(R.id.user_snippet).setOnClickListener(viewModel.userClickListener);

        binding.setFeedHeader(viewModel);
    }

    public void setOverflowButtonClickListener(OnClickListener listener) {
        // Requires the restaurant_snippet view to be a NitroRestaurantSnippet; any other type
        // fails with a ClassCastException.
        NitroRestaurantSnippet restaurantSnippet = binding.getRoot().findViewById(R.id.restaurant_snippet);
        restaurantSnippet.setOverflowButtonClickListener(listener);
    }

    public void setSnippetData(FeedHeaderData headerData) {
        final FeedHeaderViewModel viewModel = binding.feedHeaderData;
        if (viewModel != null) {
            viewModel.data = headerData;
            // notifyChange marks every bound property as changed, so the layout rebinds to the new
            // data, and a null headerData clears it.
            viewModel.notifyChange();
        }
    }

    /** Header data handed in under its general name: a feed header's data is shown, any other clears the header. */
    public void setSnippetData(SnippetData headerData) {
        // The conditional's type is FeedHeaderData, so this call resolves to the other overload
        // rather than to itself.
        setSnippetData(headerData instanceof FeedHeaderData ? (FeedHeaderData) headerData : null);
    }

    public void setSnippetOnClick(SnippetClickListener listener) {
        // The listener is stored on the shared view model, so a change takes effect on the next
        // click without rewiring the children.
        if (binding != null) {
            FeedHeaderViewModel viewModel = binding.feedHeaderData;
            if (viewModel != null) {
                viewModel.listener = listener;
            }
        }
    }
}
