/*
 * Gson-mapped submit button config: label text, tint colour, and the minimum number of tags and
 * text length the button expects. Every field is optional. Equality and hashing cover all four
 * fields in declaration order. The toString output shows the tint under the label
 * submitButtonColor.
 */
package app.review.api.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.ColorData

class SubmitButtonItemData constructor(
        @SerializedName("text")
        @Expose
        val text: String? = null,
        @SerializedName("tint")
        @Expose
        val tint: ColorData? = null,
        @SerializedName("minimum_tag_required")
        @Expose
        val minimumTagRequired: Int? = null,
        @SerializedName("minimum_text_length")
        @Expose
        val minimumTextLength: Int? = null
) : ReviewItemData {

    override fun toString(): String {
        return "SubmitButtonItemData(text=" + this.text + ", submitButtonColor=" + this.tint + ", minimumTagRequired=" + this.minimumTagRequired + ", minimumTextLength=" + this.minimumTextLength + ")"
    }

    override fun equals(o: Any?): Boolean {
        if (this !== o) {
            when (o) {
                !is SubmitButtonItemData -> return false
                else -> return text == o.text && tint == o.tint && minimumTagRequired == o.minimumTagRequired && minimumTextLength == o.minimumTextLength
            }
        } else return true
    }

    override fun hashCode(): Int {
        // Null fields count as 0. With only minimumTagRequired = 2 set, the result is
        // 31*(31*(31*0+0)+2)+0 = 62. With only minimumTextLength = 3 set, the result is 3.
        return (31 * (31 * (31 * (text?.hashCode() ?: 0) + (tint?.hashCode() ?: 0)) + (minimumTagRequired?.hashCode() ?: 0)) + (minimumTextLength?.hashCode() ?: 0))
    }
}
