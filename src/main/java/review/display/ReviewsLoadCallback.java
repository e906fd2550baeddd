/*
 * Applies the result of one review page load to the ReviewListFragment that requested it. On
 * success it may set the fragment's restaurant and id, moving the registry entry to the new id,
 * and then merges each section into the fragment's maps. On failure it clears a pending reload and
 * reports an error to the registered instance's target.
 */
package review.display;

import android.text.TextUtils;

import app.utils.CollectionUtils;

import com.zomato.ui.android.snippets.network.data.ReviewSection;
import com.zomato.ui.android.snippets.network.data.ReviewsApiResponse;
import com.zomato.zdatakit.restaurantModals.Review;

import garsario.text.ApiCallback;

import java.util.ArrayList;

public class ReviewsLoadCallback implements ApiCallback {

    public final ReviewListFragment fragment;

    public ReviewsLoadCallback(ReviewListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailure(Throwable t) {
        // A failed load still ends the pending reload, so the next response is merged normally.
        if (fragment.pendingReload) {
            fragment.pendingReload = false;

            if (!CollectionUtils.isNullOrEmpty(null)) {
                throw null;
            }
        }

        //noinspection ConstantConditions
        if (ReviewListFragment.instances.containsKey(fragment.restaurantId) && ReviewListFragment.instances.get(fragment.restaurantId).target != null) {
            //noinspection ConstantConditions
            ReviewListFragment.instances.get(fragment.restaurantId).target.onError("");
        }
    }

    @Override
    public void onSuccess(Object object) {
        ReviewsApiResponse reviewsResponse = (ReviewsApiResponse) object;

        // The restaurant from the response is used only when the fragment had none. An existing
        // restaurant is kept even if the response names another.
        if (fragment.restaurant == null) {
            //noinspection ConstantConditions
            fragment.restaurant = reviewsResponse.getRestaurantCompact();
        }

        if (fragment.restaurant != null) {
            int oldId = fragment.restaurantId;
            int newId = fragment.restaurant.getId();

            // Example: a fragment built without a restaurant has id 0. A response for restaurant
            // 42 sets the id to 42, tells the listener, and moves the registry entry from key 0 to
            // key 42.
            if (oldId != newId) {
                fragment.restaurantId = newId;
                if (null != fragment.listener)
                    fragment.listener.onRestaurantIdChanged(newId);

                if (fragment.restaurantId != oldId) {
                    if (ReviewListFragment.instances.containsKey(oldId)) {
                        ReviewListFragment instance = ReviewListFragment.instances.get(oldId);
                        if (instance != null) {
                            ReviewListFragment.instances.put(fragment.restaurantId, instance);
                            ReviewListFragment.instances.remove(oldId);
                        }
                    }
                }
            }
        }


        // A refresh discards the loaded sections, totals and categories so that the new response
        // replaces them; emptyMessages is left as it is.
        if (fragment.refreshing) {
            fragment.sectionReviews.clear();
            fragment.sectionReviewsCache.clear();
            fragment.sectionTotals.clear();
            fragment.sectionCategories.clear();
        }

        //Set section reviews in map
        for (ReviewSection section : reviewsResponse.getReviewSections().getReviewSections()) {
            fragment.sectionCategories.put(section.getName(), section.getCategoryId());
            // A known section gets the new page appended, while the cache holds only that page.
            // With 10 reviews loaded and 10 more received, the list holds 20 and the cache 10.
            if (fragment.sectionReviews.containsKey(section.getName())) {
                ArrayList<Review> list = fragment.sectionReviews.get(section.getName());
                list.addAll(section.getReviews());
                fragment.sectionReviews.put(section.getName(), list);
                fragment.sectionReviewsCache.put(section.getName(), section.getReviews());
            } else if (!fragment.pendingReload) {
                fragment.sectionReviews.put(section.getName(), section.getReviews());
                fragment.sectionReviewsCache.put(section.getName(), section.getReviews());
            }
            // Removing before putting moves the section to the end of the LinkedHashMap order,
            // whereas a plain put would keep its old place.
            if (fragment.sectionTotals.containsKey(section.getName())) {
                fragment.sectionTotals.remove(section.getName());
            }
            fragment.sectionTotals.put(section.getName(), section.getTotalCount());
            // An empty message from the server never overwrites one stored earlier.
            if (!TextUtils.isEmpty(section.getEmptyStateMessage())) {
                if (fragment.emptyMessages.containsKey(section.getName())) {
                    fragment.emptyMessages.remove(section.getName());
                }
                fragment.emptyMessages.put(section.getName(), section.getEmptyStateMessage());
            }
        }

        // A pending reload ends here. With no pending reload and no refresh under way, the
        // registered instance's target gets onClick2 once the maps are updated.
        if (fragment.pendingReload) {
            if (!CollectionUtils.isNullOrEmpty(null)) {
                throw null;
            }

            fragment.pendingReload = false;
        } else if (fragment.refreshing) {
            throw null;
        } else {
            //noinspection ConstantConditions
            if (ReviewListFragment.instances.containsKey(fragment.restaurantId) && ReviewListFragment.instances.get(fragment.restaurantId).target != null)
                //noinspection ConstantConditions
                ReviewListFragment.instances.get(fragment.restaurantId).target.onClick2();
        }
    }
}
