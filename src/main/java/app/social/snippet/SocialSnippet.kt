/*
 * Holds a typed social count, such as follows, likes, level or comments, and turns it into display
 * text. getSubtitle picks a localized label from the type and the count, toString joins the count
 * with that label, and addValue changes the count in place. Equality and hashing both use the type
 * and the current value.
 */
package app.social.snippet

import app.utils.ResourceHelper
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.library.zomato.ordering.R

class SocialSnippet(@Expose
                    @SerializedName("type")
                    val type: String,
                    @Expose
                    @SerializedName("value")
                    private var value: Int) {
    fun getValue(): Int {
        return value
    }

    /**
     * The delta is added unchecked, so a negative delta can push the count below zero.
     */
    fun addValue(value: Int) {
        this.value += value
    }

    fun getSubtitle(): String {
        var subtitle = ""
        when (type) {
            "follow" -> subtitle = when {
                value == 1 -> ResourceHelper.getString(R.string.horizontal_subtitle_follow)
                value >= 0 -> ResourceHelper.getString(R.string.horizontal_subtitle_follow_plural)
                else -> subtitle
            }
            "like" -> subtitle = when {
                value == 1 -> ResourceHelper.getString(R.string.social_snippet_like)
                value > 0 -> ResourceHelper.getString(R.string.likes_text)
                else -> subtitle
            }
            "level" -> subtitle = ResourceHelper.getString(R.string.horizontal_subtitle_level)
            "comment" -> subtitle = when {
                value == 1 -> ResourceHelper.getString(R.string.social_snippet_comment)
                value > 0 -> ResourceHelper.getString(R.string.social_snippet_comments)
                else -> subtitle
            }
        }

        return subtitle
    }

    override fun toString(): String {
        // For example, like with value 3 gives the count, a space and the plural label, while
        // level puts the value after its label.
        return when (type) {
            "level" -> getSubtitle() + " " + value
            else -> getSubtitle().let { if (it.isBlank()) it else value.toString() + " " + it }
        }
    }

    companion object {}

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is SocialSnippet)
            return false

        if (type != other.type)
            return false

        if (value != other.value)
            return false

        return true
    }

    override fun hashCode(): Int {
        var result = type.hashCode()
        result = 31 * result + value
        return result
    }

}
