/*
 * Gson model for follow suggestions; the list stays null when the JSON omits it.
 */
package app.feed.post.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.zdatakit.userModals.Follow

class FollowSuggestionsResponse {
    @Expose
    @SerializedName("suggestions")
    var suggestions: List<Follow>? = null
}
