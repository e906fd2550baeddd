package com.application.zomato.user.expertDetail.model;

import com.application.zomato.user.profile.model.FeedReviewItemRvData;
import com.zomato.ui.android.snippets.feed.FeedHeaderSnippet;
import com.zomato.zdatakit.restaurantModals.Review;

/**
 * A review in an expert's story: the expert is the page's subject, so its header shows the
 * restaurant only.
 */
public class ExpertReviewData extends FeedReviewItemRvData {

    public ExpertReviewData(Review review) {
        super(review, FeedHeaderSnippet.Type.RESTAURANT_ONLY);
    }
}
