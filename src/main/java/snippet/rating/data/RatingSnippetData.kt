/*
 * Holds the parsed data for a rating snippet: a title, a subtitle, an image, a rating tag, a list
 * of per-item rating entries and a click action.
 */
package snippet.rating.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.TagData
import com.zomato.ui.lib.data.action.ActionItemData
import com.zomato.ui.lib.data.image.ImageData
import com.zomato.ui.lib.data.text.TextData
import com.zomato.ui.lib.snippets.RatingSnippetItemData

/**
 * Gson fills each field from its SerializedName key, and every field is nullable with a null
 * default, so an absent key leaves it null.
 */
class RatingSnippetData(
        @SerializedName("title")
        @Expose
        val title: TextData? = null,
        @SerializedName("subtitle1")
        @Expose
        val subtitle1: TextData? = null,
        @SerializedName("image")
        @Expose
        val image: ImageData? = null,
        @SerializedName("rating")
        @Expose
        val rating: TagData? = null,
        @SerializedName("rating_snippets")
        @Expose
        val ratingSnippets: List<RatingSnippetItemData>? = null,
        @SerializedName("click_action")
        @Expose
        val clickAction: ActionItemData? = null
)
