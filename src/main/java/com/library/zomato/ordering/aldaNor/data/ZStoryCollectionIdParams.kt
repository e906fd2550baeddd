/*
 * Gson model that writes a list of collection ids under the collection_ids key.
 */
package com.library.zomato.ordering.aldaNor.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ZStoryCollectionIdParams(
    @SerializedName("collection_ids")
    @Expose
    val collectionIds: ArrayList<String>
)
