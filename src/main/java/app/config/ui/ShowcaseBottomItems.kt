/*
 * Gson model for a showcase's bottom section, read from the JSON keys title, subtitle, bg_color
 * and button_data; a missing key leaves its field null.
 */
package app.config.ui

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.ColorData
import com.zomato.ui.lib.data.text.TextData

data class ShowcaseBottomItems(
    @SerializedName("title") @Expose val titleData: TextData?,
    @SerializedName("subtitle") @Expose val subtitleData: TextData?,
    @SerializedName("bg_color") @Expose val bgColor: ColorData? = null,
    @SerializedName("button_data") @Expose val buttonItems: ButtonGroupData? = null
)
