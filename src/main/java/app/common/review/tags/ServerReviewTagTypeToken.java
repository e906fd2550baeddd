package app.common.review.tags;

import com.google.gson.reflect.TypeToken;
import app.review.tag.model.ServerReviewTagResponse;

import java.util.ArrayList;

/**
 * Subclassing TypeToken keeps the ArrayList<ServerReviewTagResponse> element type available to Gson
 * at runtime, for the review tags that Review.ReviewParser reads; it is made with the parser that
 * reads them.
 */
public class ServerReviewTagTypeToken extends TypeToken<ArrayList<ServerReviewTagResponse>> {
    public ServerReviewTagTypeToken(Object reviewParser) {
    }
}
