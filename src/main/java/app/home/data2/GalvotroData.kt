/*
 * Holds three private values that Gson fills by reflection; nothing in this class reads them.
 */
package app.home.data2

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class GalvotroData {
    @SerializedName("url")
    @Expose
    private var url: String? = null

    /**
     * Gson runs the no-argument constructor, so a missing key leaves 0.
     */
    @SerializedName("visible")
    @Expose
    private var visible: Int = 0

    @SerializedName("show_chat")
    @Expose
    private var showChat: Int? = null
}
