/*
 * Gson model for a rating reply: the "data" object wraps a nullable "message" string, and either
 * level stays null when the key is absent.
 */
package com.library.tonguestun.faworderingsdk.orderstatus.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

class RateOrderResponse : Serializable {

  @Expose
  @SerializedName("data")
  val data: RateOrderResponseContainer? = null

  class RateOrderResponseContainer : Serializable {
    @Expose
    @SerializedName("message")
    val message: String? = null
  }
}
