/*
 * Gson model of the product page response, holding the status, message, snippet items, carousel
 * media, header and store metadata, with tracking data inherited from BaseTrackingData.
 */
package com.zomato.library.nutrition.pages.productAndResearch.product

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.library.zomato.ordering.nutrition.models.NutritionStoreMetaData
import com.library.zomato.ordering.restaurant.data.CarouselEntity
import com.zomato.library.nutrition.pages.productAndResearch.research.NutritionHeaderContainer
import com.zomato.ui.lib.organisms.BaseTrackingData
import com.zomato.ui.lib.snippets.SnippetResponseData
import java.io.Serializable

/**
 * Every field defaults to null, so any key missing from the JSON stays null and callers must check
 * for it; Java serialization of this object also needs its nested types to be serializable.
 */
data class NutritionProductResponse(
    @SerializedName("status")
    @Expose
    val status: String? = null,
    @SerializedName("message")
    @Expose
    val message: String? = null,
    @SerializedName("items")
    @Expose
    val results: List<SnippetResponseData>? = null,
    @SerializedName("media_items")
    @Expose
    val mediaItems: List<CarouselEntity>? = null,
    @SerializedName("header")
    @Expose
    val headerData: NutritionHeaderContainer? = null,
    @SerializedName("meta_data")
    @Expose
    val metaData: NutritionStoreMetaData? = null
): BaseTrackingData(), Serializable
