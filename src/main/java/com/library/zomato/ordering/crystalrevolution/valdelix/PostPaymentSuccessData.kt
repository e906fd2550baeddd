/*
 * Serializable title and subtitle pair mapped by Gson; both default to null, and @Expose keeps
 * them in output when Gson is limited to exposed fields.
 */
package com.library.zomato.ordering.crystalrevolution.valdelix

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class PostPaymentSuccessData(@Expose
                                  @SerializedName("title")
                                  val title: String? = null,

                                  @Expose
                                  @SerializedName("subtitle")
                                  val subtitle: String? = null) : Serializable
