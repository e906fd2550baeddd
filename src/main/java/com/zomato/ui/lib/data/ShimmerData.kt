/*
 * Holds shimmer settings that Gson reads from JSON. Each field defaults to null, so a missing key
 * leaves it unset.
 */
package com.zomato.ui.lib.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ShimmerData(

  @SerializedName("count")
  @Expose
  var count: Int? = null,

  @SerializedName("duration")
  @Expose
  var duration: Long? = null,

  @SerializedName("color")
  @Expose
  var color: ColorData? = null,

) : Serializable
