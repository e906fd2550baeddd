/*
 * Gson model holding three nullable strings read from the JSON keys key, version and type.
 */
package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class NotificationBadgeData(

    @Expose
    @SerializedName("key")
    val key: String?,

    @Expose
    @SerializedName("version")
    val version: String?,

    @Expose
    @SerializedName("type")
    val type: String?)
