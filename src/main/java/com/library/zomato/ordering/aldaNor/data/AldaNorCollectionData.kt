package com.library.zomato.ordering.aldaNor.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * One story collection: its id, its story pages in order and whether auto dismiss is off.
 */
data class AldaNorCollectionData(
    @SerializedName("id")
    @Expose
    val id: String? = null,
    @SerializedName("stories")
    @Expose
    val stories: List<AldaNorNetworkData> = emptyList(),
    @SerializedName("disable_auto_dismiss")
    @Expose
    val disableAutoDismiss: Boolean? = null
) : Serializable
