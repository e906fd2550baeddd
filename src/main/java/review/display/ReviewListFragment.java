/*
 * Holds the review sections of one restaurant and keeps them in step with change notifications.
 * Reviews load page by page through ReviewService, and ReviewsLoadCallback writes each page back
 * into this object's section maps. update receives ReviewNotifier changes and either patches like
 * and follow counts in place or reloads from the server. A static registry keyed by restaurant id
 * lets the callback reach the instance whose target hears about loads and errors.
 */
package review.display;

import android.os.Bundle;

import app.bridge.ReviewRouter;
import app.config.token.NetworkUtils;
import app.di.ProviderRegistry;
import app.observable.params.ObservableCountParams;
import app.observable.params.ObservableIndexParams;
import app.observable.params.ObservableParams;
import app.review.observable.ReviewNotifier;
import app.ui.action.ActionData2;
import app.utils.CollectionUtils;

import com.zomato.ui.android.observables.response.ReviewResponse;
import com.zomato.ui.android.snippets.network.observable.ObservableSourceType;
import com.zomato.zdatakit.restaurantModals.RestaurantCompact;
import com.zomato.zdatakit.restaurantModals.Review;

import review.callbacks.ReviewService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;

public class ReviewListFragment extends ActionData2 implements Observer {
    /**
     * Registry of instances keyed by restaurant id. ReviewsLoadCallback moves an entry to a new
     * key when the server reports a different restaurant id.
     */
    public static HashMap<Integer, ReviewListFragment> instances = new HashMap<>(1);
    public ReviewService reviewService;
    /**
     * While a reload is pending, a response only extends sections already present and adds no new
     * ones.
     */
    public boolean pendingReload;
    /**
     * Maps each section name to all reviews loaded so far. LinkedHashMap keeps the sections in the
     * order the server first sent them.
     */
    public Map<String, ArrayList<Review>> sectionReviews = new LinkedHashMap<>(1);
    /**
     * Maps each section name to only the latest page of reviews received for it.
     */
    public Map<String, ArrayList<Review>> sectionReviewsCache = new LinkedHashMap<>(1);
    public RestaurantCompact restaurant;
    public int restaurantId;
    public HashMap<String, Integer> sectionTotals = new LinkedHashMap<>(1);
    public HashMap<String, String> emptyMessages = new HashMap<>(1);
    public HashMap<Integer, Review> reviewsById = new HashMap<>(1);
    public Map<String, String> sectionCategories = new LinkedHashMap<>(1);
    public boolean refreshing = false;
    public ReviewListListener listener;

    public ReviewListFragment(int id, ReviewListListener listener) {
        new ArrayList<>();
        this.listener = listener;
    }

    public ReviewListFragment(int id, String url, Map<String, String> extras) {
        super(url, extras);
        new ArrayList<>();
    }

    public ReviewListFragment(int id, String url, ReviewListArgs extras) {
        super(url, extras);
        new ArrayList<>();
    }

    public ReviewListFragment(int id, String url, ReviewListArgs extras, Bundle bundle) {
        super(url, extras, bundle);
        new ArrayList<>();
        // Without a serialized restaurant in the extras, restaurantId stays 0 until a response
        // supplies one.
        if (this.extras != null && this.extras.containsKey("restaurant")) {
            this.restaurant = (RestaurantCompact) this.extras.getSerializable("restaurant");
            if (this.restaurant != null) {
                this.restaurantId = this.restaurant.getId();
            }
        }
    }

    /**
     * Calls onComplete on the target of the instance registered for this restaurant, runs the
     * onPreRefresh hook, then starts a load.
     */
    public void refresh() {
        ReviewListFragment instance = instances.get(restaurantId);
        if (instance != null && instance.target != null) {
            instance.target.onComplete();
        }

        Map<String, String> filters = new HashMap<>(1);
        onPreRefresh();
        filters = new HashMap<>(1);
        loadReviews();
    }

    public void onPreRefresh() {
    }

    /**
     * The page comes from the offset extra and defaults to 0, and every request asks for 10
     * reviews. The service is fetched from the provider once and then reused.
     */
    public void loadReviews() {
        int page = 0;
        if (extras != null && extras.containsKey("offset")) {
            page = extras.getInt("offset");
        }
        if (reviewService == null) {
            //noinspection ConstantConditions
            reviewService = ((ReviewRouter) ProviderRegistry.provider).getReviewService();
        }

        reviewService.loadReviews(restaurantId, page, 10, NetworkUtils.getNetworkParams(), new ReviewsLoadCallback(this));
    }

    @Override
    public void update(Observable o, Object arg) {
        // Only ReviewNotifier updates with a non-null argument are handled. The instanceof checks
        // run in order and the first match wins, so an argument that fits several types takes the
        // earliest branch.
        if (o instanceof ReviewNotifier && arg != null) {
            if (arg instanceof ObservableIndexParams) {
                ObservableIndexParams params = (ObservableIndexParams) arg;
                if (params.sourceType != ObservableSourceType.FAILURE) {
                    // For like updates, page carries the review id, isRefresh the liked flag and
                    // limit the new like count.
                    updateLikes(params.page, params.isRefresh, params.limit);
                }
            } else if (arg instanceof ObservableCountParams) {
                ObservableCountParams params = (ObservableCountParams) arg;
                if (params.sourceType != ObservableSourceType.FAILURE) {
                    // For follow updates, the same fields carry the user id, the followed flag and
                    // the follower count.
                    updateFollow(params.page, params.isRefresh, params.limit);
                }
            } else if (arg instanceof ObservableParams) {
                ObservableParams params = (ObservableParams) arg;
                if (params.sourceType != ObservableSourceType.FAILURE) {
                    // Any other successful change reloads the list and sets refreshing, so
                    // ReviewsLoadCallback drops the old sections.
                    refreshing = true;
                    refresh();
                }
            } else if (arg instanceof ReviewResponse) {
                ReviewResponse response = (ReviewResponse) arg;
                if (response.sourceType != ObservableSourceType.FAILURE && response.type == ReviewResponse.Type.FINISHED) {
                    refreshing = true;
                    refresh();
                }
            }
        }
    }

    private void updateFollow(int id, boolean state, int data) {
        // Gathers the reviews of every section and of the id map into one list, skipping null
        // section lists.
        ArrayList<Review> data1 = new ArrayList<>();

        if (sectionReviews != null)
            for (ArrayList<Review> list : sectionReviews.values()) {
                if (list != null)
                    data1.addAll(list);
            }

        if (reviewsById != null)
            data1.addAll(reviewsById.values());

        // Only the first review written by the user is changed; any other review by that user
        // keeps its old values.
        for (Review obj : data1) {
            if (obj.getUser() != null && obj.getUser().getId() == id) {
                obj.getUser().setFollowedByBrowser(state);
                obj.getUser().setFollowersCount(data);
                return;
            }
        }
    }

    /**
     * Searches the sections first and returns on the first match, so reviewsById is consulted only
     * when no section holds the review.
     */
    private void updateLikes(int id, boolean state, int data) {
        if (sectionReviews != null) {
            for (ArrayList<Review> data1 : this.sectionReviews.values()) {
                if (!CollectionUtils.isNullOrEmpty(data1)) {
                    for (Review obj1 : data1) {
                        if (obj1.getReviewId() == id) {
                            obj1.setLikedByBrowser(state);
                            obj1.setLikesCount(data);
                            return;
                        }
                    }
                }
            }
        }

        // The map entry is updated only when its key and its stored review id both equal id.
        if (reviewsById != null && !reviewsById.isEmpty() && reviewsById.containsKey(id) && reviewsById.get(id).getReviewId() == id) {
            reviewsById.get(id).setLikedByBrowser(state);
            reviewsById.get(id).setLikesCount(data);
        }
    }

    public interface ReviewListArgs extends ActionCallback {
    }

    public interface ReviewListListener extends ActionCallback {
        /**
         * Called by ReviewsLoadCallback when a response carries a restaurant id different from the
         * current one.
         */
        void onRestaurantIdChanged(int id);
    }
}
