/*
 * Holds one display tag parsed by Gson: its text, its icon, their colours and a deeplink. Every
 * field is nullable, so any key may be absent from the payload.
 */
package com.application.zomato.search.trending.model.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data
 class DisplayTagModel(
        @Expose @SerializedName("text") val text: String?,
        @Expose @SerializedName("text_color") val textColor: String?,
        @Expose @SerializedName("icon") val icon: String?,
        @Expose @SerializedName("icon_color") val iconColor: String?,
        @Expose @SerializedName("deeplink") val deeplink: String?) : Serializable
