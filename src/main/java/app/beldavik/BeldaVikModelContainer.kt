/*
 * Gson wrapper whose nullable payload is read from the "response" key.
 */
package app.beldavik

import com.application.zomato.red.thankyoupage.BeldaVikModel
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class BeldaVikModelContainer(@Expose @SerializedName("response") val response: BeldaVikModel?)
