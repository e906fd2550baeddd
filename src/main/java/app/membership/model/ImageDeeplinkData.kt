/*
 * Gson-mapped holder for a deeplink, an image and an id, each read from the JSON key of the same
 * name.
 */
package app.membership.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ImageDeeplinkData {

    @SerializedName("deeplink")
    @Expose
    private var deeplink: String? = null

    @SerializedName("image")
    @Expose
    private var image: String? = null

    @SerializedName("id")
    @Expose
    private val id: String = ""

}
