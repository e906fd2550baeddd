package app.common.review.tags;

import com.google.gson.reflect.TypeToken;

import app.review.tag.model.ServerReviewTagResponse;

import java.util.ArrayList;

/**
 * The Gson type of the server's review tag groups ("review_tags"), a list of
 * ServerReviewTagResponse, for the review parser that reads them.
 */
public class ServerReviewTagTypeToken extends TypeToken<ArrayList<ServerReviewTagResponse>> {

    /**
     * @param parser the review parser that reads with this type; the type does not depend on it
     */
    public ServerReviewTagTypeToken(Object parser) {
        super();
    }
}
