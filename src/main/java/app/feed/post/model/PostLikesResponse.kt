/*
 * Gson model for one page of post likes, with its has_more flag and start offset. Absent fields
 * keep their defaults: a null list and 0.
 */
package app.feed.post.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.zdatakit.userModals.Follow

class PostLikesResponse {
    @Expose
    @SerializedName("likes")
    var likes: List<Follow>? = null

    @Expose
    @SerializedName("has_more")
    val hasMore: Int? = 0

    @Expose
    @SerializedName("start")
    val start: Int? = 0

}
