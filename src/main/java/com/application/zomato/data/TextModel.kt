/*
 * Holds an optional text and colour string. StatusCard uses it for its title, subtitle and
 * description.
 */
package com.application.zomato.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class TextModel(@SerializedName("text")
                     @Expose
                     val text: String?,
                     @SerializedName("color")
                     @Expose
                     val color: String?) : Serializable
