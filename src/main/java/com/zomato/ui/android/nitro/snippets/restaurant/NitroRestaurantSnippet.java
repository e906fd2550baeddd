/*
 * A FrameLayout that inflates the restaurant snippet layout through data binding and shows the
 * values held in one RestaurantSnippetViewModel. XML attributes seed the name, address, reviews,
 * photos and snippet type. Each setter writes a field on that model and then rebinds, so the views
 * update right away. Taps on the container layout go to a SnippetClickListener that is given this
 * view. The listener field is kept here for that path.
 */
package com.zomato.ui.android.nitro.snippets.restaurant;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;

import com.zomato.ui.android.R;
import com.zomato.zdatakit.userModals.UserRating;

import app.ui.binding2.ItemBindingBase;
import ui.restaurant.listeners.SnippetClickListener;
import app.ui.snippets.restaurant.RestaurantSnippetData;
import app.ui.snippets.restaurant.RestaurantSnippetViewModel;

public class NitroRestaurantSnippet extends FrameLayout {

    public ItemBindingBase binding;
    /**
     * Each constructor creates a new model again before calling inflateView. The instance that
     * inflateView binds is whichever one this field holds at that moment.
     */
    public RestaurantSnippetViewModel snippetData = new RestaurantSnippetViewModel();
    public NitroRestaurantSnippetListener listener;

    public interface NitroRestaurantSnippetListener {
        public void onSnippetClick();
    }

    public NitroRestaurantSnippet(Context context) {
        super(context);
        snippetData = new RestaurantSnippetViewModel();
        inflateView(context);
    }

    public NitroRestaurantSnippet(Context context, AttributeSet attrs) {
        super(context, attrs);
        snippetData = new RestaurantSnippetViewModel();
        inflateView(context);
        // Attributes are read only after inflateView, because refreshBinding below needs the
        // binding to exist. String attributes that are absent come back null. The snippet type
        // defaults to 1.
        TypedArray a =
                context.getTheme().obtainStyledAttributes(attrs, R.styleable.NitroRestaurantSnippet, 0, 0);
        try {
            snippetData.restaurantName = a.getString(R.styleable.NitroRestaurantSnippet_restaurant_name);
            snippetData.restaurantAddress =
                    a.getString(R.styleable.NitroRestaurantSnippet_restaurant_address);
            snippetData.restaurantReviews =
                    a.getString(R.styleable.NitroRestaurantSnippet_restaurant_reviews);
            snippetData.restaurantPhotos =
                    a.getString(R.styleable.NitroRestaurantSnippet_restaurant_photos);
            snippetData.snippetType =
                    a.getInt(R.styleable.NitroRestaurantSnippet_restaurant_snippet_type, 1);
            refreshBinding();
        } finally {
            // Recycled in finally, so the TypedArray is returned even when one of the reads
            // throws.
            a.recycle();
        }
    }

    public final void inflateView(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // attachToRoot is true, so the inflated layout becomes a child of this FrameLayout.
        binding = DataBindingUtil.inflate(inflater, R.layout.nitro_restaurant_snippet, this, true, null);
        binding.setRatingData(snippetData);
        // Only the container layout gets the click handler, not this outer view.
        binding.containerLayout.setOnClickListener(new SnippetClickListener(this));
    }

    /**
     * The setters write plain fields, so each one relies on this call. Setting the model again and
     * then running executePendingBindings pushes the values to the views now, instead of on the
     * next frame.
     */
    public void refreshBinding() {
        binding.setRatingData(snippetData);
        binding.executePendingBindings();
    }

    private void setRestaurantSnippetType(int type) {
        snippetData.snippetType = type;
        refreshBinding();
    }

    public String getRestaurantAddress() {
        return snippetData.restaurantAddress;
    }

    public String getRestaurantName() {
        return snippetData.restaurantName;
    }

    public String getRestaurantPhotos() {
        return snippetData.restaurantPhotos;
    }

    public UserRating getRestaurantRating() {
        return snippetData.restaurantRating;
    }

    public String getRestaurantReviews() {
        return snippetData.restaurantReviews;
    }

    public void setAddBackground(boolean addBackground) {
        snippetData.addBackground = addBackground;
        refreshBinding();
    }

    public void setNitroRestaurantSnippetListener(NitroRestaurantSnippetListener nitroRestaurantSnippetListener) {
        this.listener = nitroRestaurantSnippetListener;
    }

    /**
     * A null listener both clears the handler and hides the left icon. A non-null one shows the
     * icon.
     */
    public void setOverflowButtonClickListener(OnClickListener onClickListener) {
        binding.leftIcon.setOnClickListener(onClickListener);
        binding.leftIcon.setVisibility(onClickListener == null ? GONE : VISIBLE);
    }

    public void setPhotosClickListener(OnClickListener onClickListener) {
        snippetData.clickListener = onClickListener;
        binding.setRatingData(snippetData);
        binding.executePendingBindings();
    }

    public void setRestaurantAddress(String str) {
        snippetData.restaurantAddress = str;
        refreshBinding();
    }

    public void setRestaurantLogoUrl(String str) {
        snippetData.logoUrl = str;
        // Raises a change for the numeric property id 545 as well as doing the full rebind.
        snippetData.notifyPropertyChanged(545);
        refreshBinding();
    }

    public void setRestaurantLoyaltyImg(String str) {
        snippetData.loyaltyImageUrl = str;
        refreshBinding();
    }

    public void setRestaurantName(String str) {
        snippetData.restaurantName = str;
        refreshBinding();
    }

    public void setRestaurantPhotos(String str) {
        snippetData.restaurantPhotos = str;
        refreshBinding();
    }

    public void setRestaurantRating(UserRating userRating) {
        snippetData.restaurantRating = userRating;
        refreshBinding();
    }

    public void setRestaurantReviews(String str) {
        snippetData.restaurantReviews = str;
        refreshBinding();
    }

    /**
     * Hands the data to the model's bindRestaurant and then rebinds.
     */
    public void setRestaurantSnippetData(RestaurantSnippetData restaurantSnippetData) {
        snippetData.bindRestaurant(restaurantSnippetData);
        refreshBinding();
    }

    /**
     * Replaces the model reference, so later setters and getters act on the new instance. If null
     * is passed, the field setters above would throw NullPointerException.
     */
    public void setSnippetData(RestaurantSnippetViewModel restaurantSnippetViewModel) {
        this.snippetData = restaurantSnippetViewModel;
        binding.setRatingData(snippetData);
        binding.executePendingBindings();
    }

    /**
     * Skips silently when there is no model. It does not rebind and only raises a change for
     * property id 840.
     */
    public void setWishlistClickListener(RestaurantSnippetViewModel.RestaurantSnippetListener restaurantSnippetListener) {
        if (snippetData == null) {
            return;
        }
        snippetData.listener = restaurantSnippetListener;
        snippetData.notifyPropertyChanged(840);
    }
}
