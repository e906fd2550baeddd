/*
 * A Gson model for app index details, grouped into sections for booking, default, menu, order,
 * photos and reviews. Each section holds a title, a description, and short and long URLs for the
 * app and the web. Every field is nullable and defaults to null, so a JSON key that is absent
 * stays null.
 */
package com.zomato.zdatakit.common

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Keep
data class AppIndexInfo(@Expose @SerializedName("book") var book: AppIndexInfoSection? = null,
                             @Expose @SerializedName("default") var defaultInfo: AppIndexInfoSection? = null,
                             @Expose @SerializedName("menu") var menu: AppIndexInfoSection? = null,
                             @Expose @SerializedName("order") var order: AppIndexInfoSection? = null,
                             @Expose @SerializedName("photos") var photos: AppIndexInfoSection? = null,
                             @Expose @SerializedName("reviews") var reviews: AppIndexInfoSection? = null)
    : Serializable {

    /**
     * Must also be Serializable, because Java serialization of the outer class writes its section
     * fields too.
     */
    @Keep
    data class AppIndexInfoSection (@Expose @SerializedName("app_short_url") var appShortUrl: String? = null,
                                    @Expose @SerializedName("description") var description: String? = null,
                                    @Expose @SerializedName("title") var title: String? = null,
                                    @Expose @SerializedName("web_long_url") var webLongUrl: String? = null,
                                    @Expose @SerializedName("web_short_url") var webShortUrl: String? = null)
        : Serializable
}
