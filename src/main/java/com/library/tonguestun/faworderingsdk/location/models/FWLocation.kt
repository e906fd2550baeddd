/*
 * Holds a chosen city, location and building as id and name pairs; every field is mutable and null
 * by default.
 */
package com.library.tonguestun.faworderingsdk.location.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class FWLocation(
    @Expose @SerializedName("city")
    var city: FWLocationItem? = null,
    @Expose @SerializedName("location")
    var location: FWLocationItem? = null,
    @Expose @SerializedName("building")
    var building: FWLocationItem? = null
) : Serializable
