package com.library.zomato.ordering.restaurant.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * One item of a restaurant page section. Its "type" picks the concrete item class, which
 * RestaurantSectionItemDataDeserializer parses it into.
 */
@JsonAdapter(RestaurantSectionItemDataDeserializer::class)
open class BaseRestaurantSectionItemData : Serializable {

    @Expose
    @SerializedName("type")
    var type: String? = null
}
