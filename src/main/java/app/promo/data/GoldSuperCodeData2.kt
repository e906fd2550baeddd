/*
 * Holds the TextData under the code and copy keys as superCode and superCodeCopy, each null by
 * default.
 */
package app.promo.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.text.TextData

data class GoldSuperCodeData(
    @Expose
    @SerializedName("code")
    val superCode: TextData? = null,

    @Expose
    @SerializedName("copy")
    val superCodeCopy: TextData? = null
)
