/*
 * Holds the usage and expiry TextData as codeUsage and codeExpiry, each null when its key is
 * missing.
 */
package app.promo.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.text.TextData

data class GoldSuperInfoData(
    @Expose
    @SerializedName("usage")
    val codeUsage: TextData? = null,

    @Expose
    @SerializedName("expiry")
    val codeExpiry: TextData? = null
)
