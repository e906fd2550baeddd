/*
 * One emoji choice whose type Gson reads from "emoji_type". isEnabled has no serialized name and
 * starts false.
 */
package com.library.zomato.ordering.feedback.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class EmojiData(@Expose
                     @SerializedName("emoji_type")
                     val emojiType: String?,
                     var isEnabled: Boolean = false) : Serializable
