/*
 * Carries color settings for a rating. It holds type and tint values, dark-mode versions of both,
 * and transparency and alpha numbers.
 */
package com.zomato.zdatakit.userModals

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * The defaults on the last four fields apply only when the object is built from Kotlin. Gson finds
 * no no-argument constructor and skips them, so absent keys stay null rather than 0.0.
 */
data class RatingColorData(@Expose
                           @SerializedName("type")
                           var type : String?,
                           @Expose
                           @SerializedName("tint")
                           var tint : String?,
                           @Expose
                           @SerializedName("dark_type")
                           var darkType : String? = null,
                           @Expose
                           @SerializedName("dark_tint")
                           var darkTint : String? = null,
                           @Expose
                           @SerializedName("transparency")
                           var transparency : Double? = 0.0,
                           @Expose
                           @SerializedName("alpha")
                           var alpha : Double? = 0.0) : Serializable {

}
