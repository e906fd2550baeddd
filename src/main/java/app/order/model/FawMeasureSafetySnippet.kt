/*
 * Gson-mapped payload for a safety-measures snippet: a single image, a list of icon-and-title rows
 * and an image list, all optional.
 */
package app.order.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.image.ImageData

data class FawMeasureSafetySnippet(
    @SerializedName("image") @Expose val imageData: ImageData? = null,


    @SerializedName("safety_measures") @Expose val safetyMeasures: List<IconTextData>? = null,

    @SerializedName("images") @Expose val images: List<ImageData>? = null
)
