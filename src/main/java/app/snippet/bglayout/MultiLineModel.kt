/*
 * One subtitle line, holding an optional label and the padding to leave below it.
 */
package app.snippet.bglayout

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.text.TextData

data class MultiLineModel(

    @SerializedName("bottom_padding") @Expose val bottomPadding: Int?,
    @SerializedName("label") @Expose val textData: TextData?,

)
