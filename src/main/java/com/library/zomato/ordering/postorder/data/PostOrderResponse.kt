/*
 * Top-level post-order page payload holding a page identifier, back-button flag and rows.
 */
package com.library.zomato.ordering.postorder.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so absent keys keep null, 1, null.
 */
data class PostOrderResponse(
    @SerializedName("page_identifier")
    @Expose
    val pageIdentifier: String? = null,

    @SerializedName("should_show_back_btn")
    @Expose
    val shouldShowBackButton: Int = 1,

    @SerializedName("results")
    @Expose
    val resultList: List<PostOrderResultData>? = null
)
