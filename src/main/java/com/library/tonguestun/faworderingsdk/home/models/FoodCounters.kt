/*
 * Gson wrapper whose data key holds a list of HomeResponseItem entries; the list stays null when
 * the key is missing.
 */
package com.library.tonguestun.faworderingsdk.home.models

import app.home.model.HomeResponseItem
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class FoodCounters : Serializable{
    @SerializedName("data")
    @Expose
    val data: ArrayList<HomeResponseItem>? = null
}
