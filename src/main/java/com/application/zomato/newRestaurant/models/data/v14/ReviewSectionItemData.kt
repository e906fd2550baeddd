/*
 * Holds the review section of a restaurant page as parsed from JSON. Each constructor property is
 * bound by @SerializedName to one key of the response, so renaming a property is harmless but
 * changing its string breaks parsing. The object then travels as a list item, since it implements
 * both UniversalRvData and RestaurantSectionItem. Counts, review lists and banner data sit side by
 * side with no logic, and consumers read them directly.
 */
package com.application.zomato.newRestaurant.models.data.v14

import com.application.zomato.data.RecommendationStatus
import com.application.zomato.newRestaurant.evdaVan.model.data.EvdaVan
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.library.garsario.reviews.display.model.RestaurantSectionItem
import com.zomato.restaurantkit.newRestaurant.data.FakeReviewAdvisoryData
import com.zomato.restaurantkit.newRestaurant.data.FamousReviewers
import com.zomato.restaurantkit.newRestaurant.data.HighlightedReviews
import com.zomato.restaurantkit.newRestaurant.data.ResRatingMeta
import com.zomato.restaurantkit.newRestaurant.data.RestaurantKitRestaurant
import com.zomato.restaurantkit.newRestaurant.data.ReviewSectionText
import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import com.zomato.zdatakit.restaurantModals.FakeReviewsHeaderBanner
import com.zomato.zdatakit.restaurantModals.Review
import com.zomato.zdatakit.restaurantModals.ReviewHighlights
import com.zomato.zdatakit.userModals.UserRating

data class ReviewSectionItemData(
    @Expose
    @SerializedName("reviews_section_text")
    var reviewSectionText: ReviewSectionText? = null,
    @Expose
    @SerializedName("res_rating_meta")
    var resRatingMeta: ResRatingMeta? = null,
    @Expose
    @SerializedName("rating")
    val ratingData: UserRating? = null,
    @Expose
    @SerializedName("has_fake_reviews")
    val hasFakeReviews: Int,
    @Expose
    @SerializedName("fake_reviews_header_banner")
    val fakeReviewsHeaderBanner: FakeReviewsHeaderBanner? = null,
    @Expose
    @SerializedName("fake_review_card")
    val fakeReviewAdvisory: FakeReviewAdvisoryData? = null,
    @Expose
    @SerializedName("highlighted_reviews")
    var highlightedReviews: HighlightedReviews? = null,
    @Expose
    @SerializedName("trusted_reviews_image")
    var trustedReviewImageUrl: String? = null,
    @Expose
    @SerializedName("show_rating_flow")
    var showRatingFlow: Int?,
    @Expose
    @SerializedName("show_review_flow")
    var showReviewFlow: Int?,
    @Expose
    @SerializedName("famous_reviewers")
    var famousReviewers: FamousReviewers,
    @Expose
    @SerializedName("review_highlights")
    var reviewHighlights: ReviewHighlights? = null,
    @Expose
    @SerializedName("highlight_review")
    var highlightReview: String,
    @Expose
    @SerializedName("expert_reviews")
    var expertReviewContainers: ArrayList<Review.Container>,
    @Expose
    @SerializedName("reviews")
    var reviewContainers: ArrayList<Review.Container>,
    @Expose
    @SerializedName("blog_posts_count")
    var blogPostCount: Int = 0,
    @Expose
    @SerializedName("my_review")
    var myReviewsContainer: ArrayList<Review.Container>? = null,
    @Expose
    @SerializedName("highlights")
    var highlights: RestaurantKitRestaurant.HighlightItems,
    @Expose
    @SerializedName("all_reviews_count")
    var userReviewCount: Int = 0,
    @Expose
    @SerializedName("my_reviews_count")
    var userMyReviewCount: Int = 0,
    @Expose
    @SerializedName("top_reviews_count")
    var userTopReviewCount: Int = 0,
    @Expose
    @SerializedName("network_reviews_count")
    var userNetworkReviewCount: Int = 0,

    @Expose
    @SerializedName("recommendation_status")
    val recommendationStatus: RecommendationStatus? = null,

    @Expose
    @SerializedName("editorial_review")
    val evdaVan: EvdaVan? = null
) : UniversalRvData, RestaurantSectionItem
