/*
 * Declares the Retrofit endpoints that fill a restaurant page: info, about, actions, reviews, ads,
 * collection, merchant albums and a single merchant post. Each method returns a Call that the
 * caller must execute or enqueue. Retrofit omits a @Query parameter whose value is null, and the
 * keys and values of each @QueryMap must be non-null.
 */
package app.restaurant.api;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import com.application.zomato.data.ViewRestaurant;
import com.application.zomato.newRestaurant.models.data.v14.RestaurantAds;
import com.library.zomato.ordering.data.NewRestaurant;
import com.zomato.zdatakit.restaurantModals.ZMerchantPostHeavy;

import app.reviews.model.RestaurantReviews;
import app.review.tag.model.PhotoCategoryResponse;

import java.util.Map;

public interface RestaurantApi {

  /**
   * The restaurant id fills the path. Flags such as from_search and is_ad are sent as plain ints,
   * and the extra params map is appended after the named query parameters.
   */
  @GET("restaurant/{resID}/info")
  Call<ViewRestaurant> getRestaurantInfo(
      @Path("resID") int resID,
      @Query("user_id") int userID,
      @Query("from_search") int isFromSearch,
      @Query("search_click_position") int searchClickPosition,
      @Query("ads_tracking_source") String adsSource,
      @Query("request_type") String requestType,
      @Query("is_ad") int isAd,
      @Query("more_info") String moreInfo,
      @Query("banner_id") int bannerId,
      @Query("slot_id") int slotId,
      @QueryMap Map<String, String> params
  );

  @GET("restaurant_v2/{resID}/about")
  Call<NewRestaurant> getAbout(
      @Path("resID") int resID,
      @QueryMap Map<String, String> params
  );

  @GET("restaurant_v2/{resID}/actions")
  Call<NewRestaurant> getActions(
      @Path("resID") int resID,
      @QueryMap Map<String, String> params,
      @Query("deeplink_params") String deepLinkParams
  );

  @GET("restaurant_v2/{resID}/reviews")
  Call<RestaurantReviews> getReviews(
      @Path("resID") int resId,
      @QueryMap Map<String, String> params
  );

  @GET("restaurant_v2/{resID}/ads")
  Call<RestaurantAds> getAds(
      @Path("resID") int resId,
      @QueryMap Map<String, String> params
  );

  /**
   * This endpoint parses its response into the same RestaurantAds type as getAds.
   */
  @GET("restaurant_v2/{resID}/collection")
  Call<RestaurantAds> getCollection(
      @Path("resID") int resId,
      @QueryMap Map<String, String> params
  );

  /**
   * limit and offset page through the albums of one category.
   */
  @GET("restaurant/{resID}/merchantalbums")
  Call<PhotoCategoryResponse> getMerchantAlbums(
      @Path("resID") int resId,
      @Query("category") String category,
      @Query("limit") int limit,
      @Query("offset") int offset,
      @QueryMap Map<String, String> params
  );

  /**
   * Unlike the other endpoints, the restaurant id here is sent as the res_id query parameter, not
   * as a path segment.
   */
  @GET("restaurant_post")
  Call<ZMerchantPostHeavy> getRestaurantPost(
      @Query("res_id") int resID,
      @Query("post_id") String postID,
      @Query("post_type") String postType,
      @QueryMap Map<String, String> params
  );
}
