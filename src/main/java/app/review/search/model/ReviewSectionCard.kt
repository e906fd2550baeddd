/*
 * Models one review-page card: a type string with a title, subtitle, background color, pill
 * config, separator and a free-form data payload. Because of the class-level annotation, Gson
 * reads it through ReviewResultWrapperParser instead of its default field reflection.
 */
package app.review.search.model

import com.application.zomato.review.display.model.ReviewResultWrapperParser
import com.google.gson.annotations.Expose
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.library.zomato.ordering.data.ResPillConfig
import com.zomato.ui.lib.data.ColorData
import com.zomato.ui.lib.data.text.TextData

@JsonAdapter(ReviewResultWrapperParser::class)
class ReviewSectionCard {
    @Expose @SerializedName("type") var type: String? = null
    @Expose @SerializedName("title") var title: TextData? = null
    @Expose @SerializedName("subtitle") var subtitle: TextData? = null
    @Expose @SerializedName("bg_color") var bgColor: ColorData? = null
    @Expose @SerializedName("pill_config") var pillConfig: ResPillConfig? = null
    @Expose @SerializedName("separator") var separator: Int? = null
    /**
     * Typed Any, so code that uses it must check or cast the payload first.
     */
    @Expose @SerializedName("data") var data: Any? = null
}
