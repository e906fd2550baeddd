package review.callbacks;

import com.zomato.ui.android.snippets.network.data.ReviewsApiResponse;

import garsario.text.ApiCallback;

import java.util.Map;

/**
 * The reviews' network calls, as the review screens and the upload helper reach them
 * (ReviewServiceImpl makes them).
 */
public interface ReviewNetworkService {

    /**
     * Loads a page of a restaurant's reviews, grouped by section; the callback gets the response,
     * or null when the server answers with an error.
     */
    void loadReviews(int restaurantId, int offset, int limit, Map<String, String> params,
                     ApiCallback<ReviewsApiResponse> callback);
}
