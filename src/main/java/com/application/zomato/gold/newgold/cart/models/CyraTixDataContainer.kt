package com.application.zomato.gold.newgold.cart.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Adds a nesting level: the payload's "response" key holds a CyraTixData, itself holding another
 * "response".
 */
class CyraTixDataContainer(@Expose @SerializedName("response") val response: CyraTixData?) : Serializable
