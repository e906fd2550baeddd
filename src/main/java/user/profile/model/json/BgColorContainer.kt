/*
 * Gson model holding a bg_color ColorData in a private field with no accessor.
 */
package user.profile.model.json

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.ColorData

class BgColorContainer {
    @SerializedName("bg_color")
    @Expose
    private val bgColor: ColorData? = null
}
