/*
 * Pairs a phone number with a MaskCallType read from the type key, and is Serializable along with
 * that enum field.
 */
package com.library.zomato.ordering.crystalrevolution.data.interactions

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class MaskCallAction(@Expose
                          @SerializedName("number")
                          val number: String?,
                          @Expose
                          @SerializedName("type")
                          val maskCallType: MaskCallType?) : Serializable
