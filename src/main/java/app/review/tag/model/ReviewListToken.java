/*
 * Gson TypeToken that captures the generic type ArrayList<RvItemData>, so that Gson can
 * deserialize a list of that element type.
 */
package app.review.tag.model;

import com.google.gson.reflect.TypeToken;
import com.zomato.zdatakit.restaurantModals.Review;

import java.util.ArrayList;

public class ReviewListToken extends TypeToken<ArrayList<RvItemData>> {
    public ReviewListToken(Review.ReviewParser reviewParser) {
    }
}
