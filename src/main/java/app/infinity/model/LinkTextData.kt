/*
 * Gson model holding a link and its text, both nullable and private, from the keys "link" and
 * "text".
 */
package app.infinity.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class LinkTextData(@Expose @SerializedName("link")
                   private val link: String?,
                   @Expose
                   @SerializedName("text")
                   private val text: String?)
