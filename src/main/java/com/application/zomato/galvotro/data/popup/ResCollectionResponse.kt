/*
 * Gson-mapped response that pairs a PromoSection of collections with a list of Restaurant entries
 * and a set of display strings. Every field is nullable and starts as null, so callers must check
 * each one before use.
 */
package com.application.zomato.galvotro.data.popup

import app.models.promo.PromoSection
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.library.zomato.ordering.data.Restaurant
import com.zomato.zdatakit.userModals.BaseResponse

class ResCollectionResponse : BaseResponse() {
    /**
     * The value names the JSON key explicitly, but the property gets the more descriptive name
     * collectionListContainer.
     */
    @SerializedName(value = "collections")
    @Expose
    var collectionListContainer: PromoSection? = null

    //restaurants
    @SerializedName("restaurants")
    @Expose
    var restaurantList: List<Restaurant>? = null

    @SerializedName("title")
    @Expose
    var title: String? = null

    @SerializedName("subtitle")
    @Expose
    var subtitle: String? = null

    @SerializedName("subtitle2")
    @Expose
    var subtitle2: String? = null

    @SerializedName("info_banner")
    @Expose
    var infoBanner: String? = null


    @SerializedName("top_image")
    @Expose
    var topImage: String? = null
}
