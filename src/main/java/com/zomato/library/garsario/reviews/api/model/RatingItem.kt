/*
 * Describes one selectable rating option read from JSON, with its label text, icon and id. All
 * three may be null.
 */
package com.zomato.library.garsario.reviews.api.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class RatingItem(
    @SerializedName("text") @Expose val text: String?,
    @SerializedName("icon") @Expose val icon: String?,
    @SerializedName("id") @Expose val id: Int?,
): Serializable
