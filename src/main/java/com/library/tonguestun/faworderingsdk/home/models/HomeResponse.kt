/*
 * Top-level home response; its data key holds a HomeResponseContainer wrapping the attributes.
 */
package com.library.tonguestun.faworderingsdk.home.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class HomeResponse(
    @SerializedName("data")
    @Expose
    val data: HomeResponseContainer?
): Serializable
