/*
 * Gson-mapped text question with a heading, placeholder and description, all optional and
 * read-only outside the module. Equality compares all three fields, and the hash combines them in
 * the same order. So two instances parsed from identical JSON are equal and land in the same hash
 * bucket.
 */
package app.review.api.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ReviewTextSectionItemData
internal constructor(
    @SerializedName("heading")
    @Expose
    internal val heading: String? = null,
    @SerializedName("placeholder_text")
    @Expose
    internal val placeholderText: String? = null,
    @SerializedName("description")
    @Expose
    internal val description: String? = null

) : ReviewItemData {
    override fun toString() = "ReviewTextSectionItemData(heading=" + this.heading + ", placeholderText=" + this.placeholderText + ", description=" + this.description + ")"

    override fun equals(other: Any?): Boolean {
        if (this !== other) {
            when (other) {
                !is ReviewTextSectionItemData -> return false
                else -> return heading == other.heading && placeholderText == other.placeholderText && description == other.description
            }
        } else return true
    }

    override fun hashCode(): Int {
        // Each null field contributes 0, and each earlier field is multiplied by 31 once per later
        // field. For example, a placeholder hashing to 1 with the other two null gives
        // 31*(31*0+1)+0 = 31.
        return (31 * (31 * (heading?.hashCode() ?: 0) + (placeholderText?.hashCode() ?: 0)) + (description?.hashCode() ?: 0))
    }
}
