/*
 * Gson body naming a cafe by city, location and building ids, all declared non-null strings that
 * must be passed to construct it.
 */
package com.library.tonguestun.faworderingsdk.user.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class UserCafeObj(
    @SerializedName("city_id")
    @Expose
    val city_id: String,
    @SerializedName("location_id")
    @Expose
    val location_id: String,
    @SerializedName("building_id")
    @Expose
    val building_id: String
) : Serializable
