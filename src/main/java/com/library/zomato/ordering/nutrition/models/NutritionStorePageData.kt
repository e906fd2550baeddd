/*
 * Extends the search API response with a store metadata block read from meta_data.
 */
package com.library.zomato.ordering.nutrition.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.library.zomato.ordering.searchv14.data.SearchAPIResponse

class  NutritionStorePageData : SearchAPIResponse() {
    /**
     * Null when the response has no meta_data object.
     */
    @SerializedName("meta_data")
    @Expose
    val metaData: NutritionStoreMetaData? = null
}
