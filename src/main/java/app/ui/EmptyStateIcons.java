/*
 * Holds drawable resource ids for the empty and error screens of the app. The fields are public,
 * static and not final, so any caller can reassign them at runtime. DEFAULT copies the value of
 * somethingWentWrongIcon once, when the class initialises. Reassigning somethingWentWrongIcon
 * later does not change DEFAULT.
 */
package app.ui;

import com.zomato.ui.android.R;

public class EmptyStateIcons {
    public static int noInternetIcon = R.drawable.no_internet_error_state;
    public static int emptyCartIcon = R.drawable.empty_cart_vector;
    public static int somethingWentWrongIcon = R.drawable.ncv_something_went_wrong;
    public static int noFavoriteOrderIcon = R.drawable.no_favorite_order;
    public static int noLocationIcon = R.drawable.no_location;
    public static int noMenuIcon = R.drawable.ncv_no_menu;
    public static int noBookingIcon = R.drawable.ncv_no_booking;
    public static int noReviewIcon = R.drawable.ncv_no_review;
    public static int noPhotoIcon = R.drawable.ncv_no_photo;
    public static int noActivityIcon = R.drawable.ncv_no_activity;
    public static int noOrderHistoryIcon = R.drawable.ncv_no_order_history;
    public static int noNotificationIcon = R.drawable.ncv_no_notification;
    public static int noAddedPlacesIcon = R.drawable.ncv_no_added_places;
    public static int noFollowerFollowingIcon = R.drawable.ncv_no_follower_following;
    public static int noMoreRestaurantAddPlaceIcon = R.drawable.ncv_no_more_restaurant_add_place;
    /** The icon of a plain error state. */
    public static int DEFAULT = somethingWentWrongIcon;
}
