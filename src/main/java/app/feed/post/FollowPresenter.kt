/*
 * Sends one of two list requests for a post screen, chosen by the inherited type, and keeps the
 * call while a callback writes the results back into this presenter. Type 4 asks for city follow
 * suggestions and type 5 for a post's likes; any other type sends nothing. FollowStatusCallback
 * sets the paging fields following and followCount.
 */
package app.feed.post

import android.os.Bundle
import app.config.token.NetworkUtils
import app.feed.post.model.SocialApi
import com.zomato.commons.network.retrofit.RetrofitHelper

class FollowPresenter : BaseFollowPresenter {
    private var api: SocialApi? = null
    var followCount: Int
    var following: Boolean
    private var postId: String
    private var cityId: String
    private var isReviewPost: Boolean

    constructor(bundle: Bundle?) : super(bundle) {
        followCount = 0
        following = false
        postId = ""
        cityId = ""
        isReviewPost = false
        if (bundle != null) {
            postId = bundle.getString("post_id", "")
            cityId = bundle.getString("city_id", "")
            isReviewPost = bundle.getBoolean("is_review_post_key", false)
        }
        api = RetrofitHelper.createService(SocialApi::class.java) as SocialApi?
    }

    public override fun hasNextPage(): Boolean {
        return following
    }

    /**
     * followCount holds the start value of the last likes response, so a response with start 20
     * leads to loadPage(20).
     */
    public override fun loadNextPage() {
        loadPage(followCount)
    }

    public override fun loadPage(pageNumber: Int) {
        // type 4: follow suggestions for the city
        if (type == 4) {
            // pageNumber plays no part in this request.
            call = api?.getFollowSuggestions(pageSize, cityId, NetworkUtils.getVersionMap())
                ?.also { it.enqueue(FollowListCallback(this)) }
            return
        }
        // type 5: likes of a post; review posts are addressed with a "REVIEW:" prefix
        if (type == 5) {
            val requestPostId = if (isReviewPost) "REVIEW:$postId" else postId
            call = api?.getPostLikes(pageNumber, requestPostId, NetworkUtils.getVersionMap())
                ?.also { it.enqueue(FollowStatusCallback(this)) }
        }
    }
}
