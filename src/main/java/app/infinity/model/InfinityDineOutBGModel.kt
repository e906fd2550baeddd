/*
 * Gson model that pairs a type string with a MultiLineSection payload, read from the JSON keys
 * "type" and "data".
 */
package app.infinity.model

import com.application.zomato.nitro.home.data.MultiLineSection
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class InfinityDineOutBGModel(@Expose @SerializedName("type")
                                  val modelType: String?,
                                  @Expose
                                  @SerializedName("data")
                                  val data: MultiLineSection?)
