/*
 * Gson wrapper that reads the data key into a list of BannerItem, left null when absent.
 */
package com.library.tonguestun.faworderingsdk.home.models

import app.home.model.BannerItem
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class HomeBanners : Serializable{
    @SerializedName("data")
    @Expose
    val data: ArrayList<BannerItem>? = null
}
