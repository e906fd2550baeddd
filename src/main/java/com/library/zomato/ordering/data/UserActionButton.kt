/*
 * Action button entry of a restaurant section, made of a type string and its data. Through the
 * JsonAdapter annotation, Gson parses every instance with UserActionButtonDeserializer, which
 * reads the TYPE and DATA keys.
 */
package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.zomato.library.garsario.reviews.display.model.RestaurantSectionItem

@JsonAdapter(UserActionButtonDeserializer::class)
class UserActionButton : RestaurantSectionItem {

    @SerializedName("type")
    @Expose
    var type : String? = null

    @SerializedName("data")
    @Expose
    var data: BaseUserActionButtonData? = null

    /**
     * The deserializer compares these values exactly, so a JSON type of "share" matches none of
     * them.
     */
    companion object {
        val TYPE = "type"
        val DATA = "data"

        val TYPE_BOOKMARK = "BOOKMARK"
        val TYPE_REVIEW = "REVIEW"
        val TYPE_PHOTO = "PHOTO"
        val TYPE_SHARE = "SHARE"
        val TYPE_DIRECTION = "DIRECTION"
        val TYPE_CALL = "CALL"
        val TYPE_REPORT = "REPORT"
    }

}
