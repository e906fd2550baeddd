/*
 * Bindable state for a restaurant snippet row. setItem casts the incoming object and hands it to
 * bindRestaurant, which copies name, address, rating, cuisines, status, padding and other display
 * values into public fields. It raises a few targeted property notifications along the way and a
 * full notifyChange at the end. Padding and margin defaults are read from dimension resources when
 * the model is created, and most are overwritten on each bind. The static setImageSize sizes and
 * rounds an image view according to a snippet type.
 */
package app.ui.snippets.restaurant;

import android.view.View;
import android.view.ViewGroup;

import com.makeramen.roundedimageview.RoundedImageView;
import com.zomato.ui.android.R;
import com.zomato.ui.android.recyclerViews.universalRV.models.RestaurantSnippetRvData;
import com.zomato.ui.lib.snippets.RatingSnippetItemData;
import com.zomato.zdatakit.userModals.UserRating;

import ui.rv.snap.BaseViewModel;
import app.utils.ResourceHelper;

import java.util.List;

public class RestaurantSnippetViewModel extends BaseViewModel {

    public String restaurantName;
    public String logoUrl = "";
    public String loyaltyImageUrl;
    public String exclusiveText;
    public String restaurantCuisines;
    public String restaurantAddress;
    public String restaurantPhotos;
    public String restaurantReviews;
    public String linkButtonText = "";
    public View.OnClickListener clickListener;
    public View.OnClickListener secondaryClickListener;
    public boolean showWishlistIcon = false;
    /**
     * The default matches one of the two types that setImageSize handles.
     */
    public int snippetType = 4;
    /**
     * Stored for the host to use; nothing in this class calls it.
     */
    public RestaurantSnippetListener listener;
    public UserRating restaurantRating;
    public String statusText;
    public List<RatingSnippetItemData> ratingSnippetItemDataList;
    public int statusColor;
    public boolean showPlaceholderImage = true;
    public boolean showPaddingTop = true;
    public boolean showPaddingBottom = true;
    /**
     * Resolved from resources when the instance is created, so ResourceHelper must already be
     * usable then; bindRestaurant replaces it with the item's value.
     */
    public int topBottomMargin = ResourceHelper.getDimensionPixelOffset(R.dimen.nitro_vertical_padding_12);
    public int ratingTopMargin = 0;
    /** Start and end padding of the snippet's container. */
    public int horizontalPadding = ResourceHelper.getDimensionPixelOffset(R.dimen.nitro_side_padding);
    public boolean addBackground = true;
    public String rightIcon;
    public boolean iconSelected;
    /**
     * bindRestaurant never sets this field, so it keeps the resource default unless it is assigned
     * directly.
     */
    public int bottomPadding = ResourceHelper.getDimensionPixelOffset(R.dimen.nitro_vertical_padding_12);

    /**
     * Gives the image equal width and height plus a corner radius chosen by snippetType. Type 4
     * gets the square order image side and the regular radius, type 5 gets the search image size
     * and the small radius, and any other type leaves the view unchanged. The view must already
     * have layout params, because they are changed in place.
     */
    public static void setImageSize(RoundedImageView imageView, int snippetType) {

        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();

        switch (snippetType) {
            case 4:
                layoutParams.height = ResourceHelper.getDimensionPixelOffset(R.dimen.order_item_rest_square_image_side);
                layoutParams.width = ResourceHelper.getDimensionPixelOffset(R.dimen.order_item_rest_square_image_side);
                // Setting the params back makes the view request a layout with the new size.
                imageView.setLayoutParams(layoutParams);
                imageView.setCornerRadius(ResourceHelper.getDimensionPixelOffset(R.dimen.corner_radius));
                break;

            case 5:
                layoutParams.height = ResourceHelper.getDimensionPixelOffset(R.dimen.search_restaurant_image_size);
                layoutParams.width = ResourceHelper.getDimensionPixelOffset(R.dimen.search_restaurant_image_size);
                imageView.setLayoutParams(layoutParams);
                imageView.setCornerRadius(ResourceHelper.getDimensionPixelOffset(R.dimen.corner_radius_small));
                break;
        }
    }

    public void bindRestaurant(RestaurantSnippetData item) {
        // A null item is ignored, and the previous values stay bound.
        if(item == null) {
            return;
        }

        this.restaurantName = item.getRestaurantName();
        this.restaurantAddress = item.getRestaurantAddress();
        this.restaurantReviews = item.getRestaurantReviews();
        this.restaurantRating = item.getRestaurantRating();
        this.restaurantPhotos = item.getRestaurantPhotos();
        this.restaurantCuisines = item.getRestaurantCuisines();
        item.getRestaurantAvgTime();
        item.getCopyStringOne();
        item.getCopyStringTwo();
        item.getRestaurantObpImageUrl();
        // Going through setLogoUrl notifies the logo property on its own, in addition to the final
        // full change.
        setLogoUrl(item.getRestaurantLogoUrl());
        item.getRestaurantOfferTagText();
        this.rightIcon = item.getRestaurantRightIcon();

        this.showWishlistIcon = item.isShowWishlistIcon();
        this.iconSelected = item.isIconSelected();
        this.notifyPropertyChanged(549);

        this.addBackground = item.isAddBackground();
        this.snippetType = item.getRestaurantSnippetType();
        item.getRestaurantPhone();
        this.statusText = item.getRestaurantStatusText();
        this.statusColor = item.getStatusColor();
        this.showPlaceholderImage = item.isShowPlaceholderImage();
        this.notifyPropertyChanged(654);

        this.showPaddingBottom = item.isShowPaddingBottom();
        this.showPaddingTop = item.isShowPaddingTop();
        this.topBottomMargin = item.getTopBottomMargin();
        this.ratingTopMargin = item.getRatingTopMargin();
        this.loyaltyImageUrl = item.getLoyaltyImgUrl();
        this.exclusiveText = item.getExclusiveText();
        this.ratingSnippetItemDataList = item.getRatingSnippetItemDataList();
        this.linkButtonText = item.getLinkButtonText();

        // The final full change refreshes every binding, including the fields above that got no
        // notification of their own.
        notifyChange();
    }

    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
        notifyPropertyChanged(545);
    }

    @Override
    public void setItem(Object item) {
        // Anything other than a RestaurantSnippetRvData throws ClassCastException; null passes the
        // cast and is then ignored by bindRestaurant.
        bindRestaurant((RestaurantSnippetRvData) item);
    }

    /**
     * Implemented by the snippet's host and supplied through the public listener field.
     */
    public interface RestaurantSnippetListener {
        /** The wishlist icon was toggled; selected is its new state. */
        void onRestaurantWishlistChanged(boolean selected);
    }
}
