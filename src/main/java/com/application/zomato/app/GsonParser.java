/*
 * Turns JSON response streams into lists and maps of app data models with Gson. Each public static
 * parse method reads one stream, lets Gson fill a container class whose annotated field matches a
 * top-level JSON key, then asks that container to unwrap its per-item wrapper objects into plain
 * models. The nested container classes hold that wrapping logic. Some return null when their key
 * was absent and others return an empty list, so callers must know which kind they get. All of
 * them share the gson instance inherited from ResponseParser.
 */
package com.application.zomato.app;

import app.network.ResponseParser;
import app.util2.CommonHelpers;
import com.application.zomato.data.AccountBanner;
import com.application.zomato.data.CityDetails;
import com.application.zomato.data.Cuisine;
import com.application.zomato.data.Recommendation;
import com.application.zomato.data.RecommendationsContainer;
import com.application.zomato.data.Restaurant;
import com.application.zomato.data.User;
import com.application.zomato.data.UserCollectionWrapper;
import com.google.gson.JsonObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import com.zomato.restaurantkit.newRestaurant.data.RestaurantMenuType;
import com.zomato.restaurantkit.newRestaurant.data.TextMenu;
import com.zomato.zdatakit.restaurantModals.ManagementComment;
import com.zomato.zdatakit.restaurantModals.Review;
import com.zomato.zdatakit.restaurantModals.ZComment;
import com.zomato.zdatakit.restaurantModals.ZPhotoDetails;
import com.zomato.zdatakit.userModals.Follow;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashMap;

public class GsonParser extends ResponseParser {
    public static final int ZERO = 0;

    /**
     * Reads the stream into a CitySuggestionContainer and returns its copied suggestion list,
     * which is null when the response had no location_suggestions key.
     */
    public static ArrayList<CityDetails> parseCityDetails(InputStream in) {
        CitySuggestionContainer csc = CommonHelpers.parseJsonStream(in, gson, CitySuggestionContainer.class);
        return csc.getCityDetails();
    }

    /**
     * Each Recommendation.Container holds one recommendation, so the result keeps the order and
     * count of the JSON array. It returns null when the array key is missing and an empty list
     * when the array is empty.
     */
    public static ArrayList<Recommendation> parseRecommendations(InputStream in) {
        RecommendationsContainer container = CommonHelpers.parseJsonStream(in, gson, RecommendationsContainer.class);
        ArrayList<Recommendation.Container> recommendationsContainer = container.getRecommendationsContainer();
        if (recommendationsContainer != null) {
            ArrayList<Recommendation> arrayList = new ArrayList<>();
            for (Recommendation.Container recommendationContainer : recommendationsContainer) {
                arrayList.add(recommendationContainer.getRecommendation());
            }
            return arrayList;
        }

        return null;
    }

    /**
     * The tag picks the wrapper shape. Only the exact sub expert tag parses as
     * ZPhotoDetails.ResponseContainer, and every other tag, including null, parses as
     * OuterContainer. The equals call is made on the literal, so a null tag cannot throw here.
     */
    public static ArrayList<ZPhotoDetails> parsePhotos(InputStream in, String tag) {
        if ("multiple photo details for sub expert".equals(tag)) {
            ZPhotoDetails.ResponseContainer response = CommonHelpers.parseJsonStream(in, gson, ZPhotoDetails.ResponseContainer.class);
            return response.getPhotos();
        } else {
            ZPhotoDetails.OuterContainer oc = CommonHelpers.parseJsonStream(in, gson, ZPhotoDetails.OuterContainer.class);
            return oc.getPhotos();
        }
    }

    /**
     * Unlike most parsers here, this one yields an empty list rather than null when the users key
     * is missing, because FollowsContainer always builds a list.
     */
    public static ArrayList<Follow> parseFollows(InputStream in) {
        FollowsContainer fc = CommonHelpers.parseJsonStream(in, gson, FollowsContainer.class);
        return fc.getFollowArraylist();
    }

    /**
     * The wrapper is read straight from the Container's field, with no unwrapping loop.
     */
    public static UserCollectionWrapper parseUserCollectionWrapper(InputStream in) {
        UserCollectionWrapper.Container usersCollectionContainer = CommonHelpers.parseJsonStream(in, gson, UserCollectionWrapper.Container.class);
        return usersCollectionContainer.userCollectionWrapper;
    }

    public static ArrayList<AccountBanner> parseAccountBanners(InputStream in) {
        // The response is a bare top-level JSON array, so no container class applies. The
        // anonymous TypeToken subclass keeps the ArrayList element type, which erasure would
        // otherwise lose, so Gson can build AccountBanner.Container items.
        ArrayList<AccountBanner.Container> accountBannerContainers = gson.fromJson(new InputStreamReader(in), new TypeToken<ArrayList<AccountBanner.Container>>() {
        }.getType());

        if (accountBannerContainers != null) {
            ArrayList<AccountBanner> accountBanners = new ArrayList<>();
            for (AccountBanner.Container container : accountBannerContainers) {
                accountBanners.add(container.getAccountBanner());
            }

            return accountBanners;
        }

        return null;
    }

    public static class RestaurantMenuContainer implements Serializable {

        @SerializedName("menu_type")
        @Expose
        public ArrayList<RestaurantMenuType.Container> restaurantMenuTypeContainers;

        /**
         * In spite of its name, this returns the unwrapped RestaurantMenuType list in JSON order,
         * or null when menu_type was absent.
         */
        public ArrayList<RestaurantMenuType> getCityDetails() {
            if (restaurantMenuTypeContainers != null) {
                ArrayList<RestaurantMenuType> restaurantMenuTypes = new ArrayList<>();
                for (RestaurantMenuType.Container restaurantMenuTypeContainer : restaurantMenuTypeContainers) {
                    restaurantMenuTypes.add(restaurantMenuTypeContainer.getRestaurantMenuType());
                }
                return restaurantMenuTypes;
            }
            return null;

        }

    }

    public static class TextMenuContainer implements Serializable {

        @SerializedName("text_menus")
        @Expose
        public ArrayList<TextMenu.Container> textMenuContainers;

        /**
         * Unwraps each text_menus entry in order, returning null when the key was absent.
         */
        public ArrayList<TextMenu> getTextMenues() {
            if (textMenuContainers != null) {
                ArrayList<TextMenu> textMenus = new ArrayList<>();
                for (TextMenu.Container restaurantMenuTypeContainer : textMenuContainers) {
                    textMenus.add(restaurantMenuTypeContainer.getTextMenu());
                }
                return textMenus;
            }
            return null;

        }

    }

    public static class CuisineContainer implements Serializable {

        @SerializedName("cuisines")
        @Expose
        public ArrayList<Cuisine.Container> cuisineContainers;

        /**
         * Keys each cuisine by its id, and LinkedHashMap keeps the JSON order. With duplicate ids
         * the later entry replaces the value but keeps the first key's position. For example, ids
         * 5, 2, 5 give keys in the order 5, 2, and key 5 maps to the third cuisine.
         */
        public LinkedHashMap<Integer, Cuisine> getCuisines() {
            if (cuisineContainers != null) {
                LinkedHashMap<Integer, Cuisine> cuisineHashMap = new LinkedHashMap<>();
                for (Cuisine.Container cuisineContainer : cuisineContainers) {
                    cuisineHashMap.put(cuisineContainer.getCuisine().getId(), cuisineContainer.getCuisine());
                }
                return cuisineHashMap;
            }
            return null;

        }

    }

    public static class ReviewContainer implements Serializable {

        /**
         * The response object is kept as a raw JsonObject and decoded into reviews only when
         * getReviews is called.
         */
        @SerializedName("response")
        @Expose
        public JsonObject expert;

        public ArrayList<Review> getReviews() {
            // Turns the stored JsonObject back into JSON text and parses it a second time as the
            // nested Container, so the reviews key is looked up inside the response object.
            return (gson.fromJson(String.valueOf(expert), Container.class)).getReviews();
        }

        public static class Container implements Serializable {
            @SerializedName("reviews")
            @Expose
            public ArrayList<Review.Container> reviewContainers;

            /**
             * Returns an empty list, never null, when the reviews key was absent inside the
             * response.
             */
            public ArrayList<Review> getReviews() {
                ArrayList<Review> arrayContainers = new ArrayList<>();
                if (reviewContainers != null)
                    for (Review.Container scheduleContainer : reviewContainers) {
                        arrayContainers.add(scheduleContainer.getReview());
                    }
                return arrayContainers;
            }
        }

    }

    public static class ManagementCommentsContainer implements Serializable {

        @SerializedName("management_comments")
        @Expose
        public ArrayList<ManagementComment.Container> managementCommentContainers;

        /**
         * Unwraps the management_comments entries in order, or returns null when the key was
         * absent.
         */
        public ArrayList<ManagementComment> getManagementComment() {
            if (managementCommentContainers != null) {
                ArrayList<ManagementComment> arrayContainers = new ArrayList<>();
                for (ManagementComment.Container scheduleContainer : managementCommentContainers) {
                    arrayContainers.add(scheduleContainer.getManagementComment());
                }
                return arrayContainers;
            }
            return null;

        }

    }

    public static class CommentsContainer implements Serializable {

        @SerializedName("comments")
        @Expose
        public ArrayList<ZComment.Container> commentsContainers;

        /**
         * Unwraps each comments entry into a ZComment, or returns null when the key was absent.
         */
        public ArrayList<ZComment> getComments() {
            if (commentsContainers != null) {
                ArrayList<ZComment> arrayContainers = new ArrayList<>();
                for (ZComment.Container scheduleContainer : commentsContainers) {
                    arrayContainers.add(scheduleContainer.getComment());
                }
                return arrayContainers;
            }
            return null;

        }

    }

    /**
     * Reads the same users key as FollowsContainer but yields User models, and returns null when
     * that key is absent.
     */
    public static class UsersContainer implements Serializable {

        @SerializedName("users")
        @Expose
        public ArrayList<User.Container> userContainers;

        public ArrayList<User> getUsers() {
            if (userContainers != null) {
                ArrayList<User> arrayContainers = new ArrayList<>();
                for (User.Container userContainer : userContainers) {
                    arrayContainers.add(userContainer.getUser());
                }
                return arrayContainers;
            }
            return null;

        }

    }

    public static class RestaurantsContainer implements Serializable {

        @SerializedName("restaurants")
        @Expose
        public ArrayList<Restaurant.Container> restaurantContainers;

        /**
         * The list is created before the null check, so a missing restaurants key gives an empty
         * list.
         */
        public ArrayList<Restaurant> getRestaurants() {
            ArrayList<Restaurant> arrayRestaurants = new ArrayList<>();
            if (restaurantContainers != null) {
                for (Restaurant.Container restaurantContainer : restaurantContainers) {
                    arrayRestaurants.add(restaurantContainer.getRestaurant());
                }
            }
            return arrayRestaurants;
        }


    }

    public static class FollowsContainer implements Serializable {

        @SerializedName("users")
        @Expose
        public ArrayList<Follow.Container> followContainers;

        /**
         * Each entry is unwrapped with getFollowObject, and a missing users key gives an empty
         * list.
         */
        public ArrayList<Follow> getFollowArraylist() {
            ArrayList<Follow> arrayFollowObjects = new ArrayList<>();
            if (followContainers != null) {
                for (Follow.Container followContainer : followContainers) {
                    arrayFollowObjects.add(followContainer.getFollowObject());
                }
            }
            return arrayFollowObjects;
        }
    }

    /**
     * The location_suggestions items are CityDetails themselves, with no per-item wrapper.
     */
    public static class CitySuggestionContainer implements Serializable {

        @SerializedName("location_suggestions")
        @Expose
        public ArrayList<CityDetails> cdContainers;

        /**
         * Copies the parsed elements into a new list, so adding to or removing from the result
         * leaves cdContainers unchanged, though both lists share the same CityDetails objects. It
         * returns null when the key was absent.
         */
        public ArrayList<CityDetails> getCityDetails() {
            if (cdContainers != null) {
                ArrayList<CityDetails> cityDetails = new ArrayList<>();
                for (CityDetails cityDetail : cdContainers) {
                    cityDetails.add(cityDetail);
                }
                return cityDetails;
            }
            return null;

        }

    }

}
