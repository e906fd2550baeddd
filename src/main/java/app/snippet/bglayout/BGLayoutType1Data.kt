/*
 * Gson model pairing an optional action button with a list of subtitle lines read from
 * "vertical_subtitles".
 */
package app.snippet.bglayout

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.button.ButtonData

data class BGLayoutType1Data(
    @SerializedName("action_button") @Expose val actionButton : ButtonData?,
    @SerializedName("vertical_subtitles") @Expose val multiLineModel : List<MultiLineModel>?,
)
