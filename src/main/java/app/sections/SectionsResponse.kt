/*
 * Gson wrapper for the "sections" array, which is null if the key is absent.
 */
package app.sections

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class SectionsResponse(
    @Expose
    @SerializedName("sections")
    val sections: List<Section2>?
)
