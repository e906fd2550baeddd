/*
 * Turns the short orientation codes found in JSON into Android GradientDrawable orientations.
 */
package com.zomato.library.edition.misc.models

import android.graphics.drawable.GradientDrawable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class EditionGradient {
    /**
     * Gson reads each constant from its short code. A code not listed here, such as "r_l", gives
     * null.
     */
    enum class Orientation {
        @SerializedName("l_r")
        @Expose
        LEFT_RIGHT,
        @SerializedName("t_b")
        @Expose
        TOP_BOTTOM,
        @SerializedName("tl_br")
        @Expose
        TL_BR,
        @SerializedName("tr_bl")
        @Expose
        TR_BL
    }
    companion object {
        /**
         * The when has no else branch, so adding a constant to Orientation breaks compilation
         * until it gets a branch here.
         */
        fun toDrawableOrientation(orientation: Orientation?): GradientDrawable.Orientation =
            when (orientation) {
                // Null, whether from a missing or unknown code, falls back to TOP_BOTTOM. For
                // example "r_l" gives null, which gives a top-to-bottom gradient.
                null -> GradientDrawable.Orientation.TOP_BOTTOM
                Orientation.LEFT_RIGHT -> GradientDrawable.Orientation.LEFT_RIGHT
                Orientation.TOP_BOTTOM -> GradientDrawable.Orientation.TOP_BOTTOM
                Orientation.TL_BR -> GradientDrawable.Orientation.TL_BR
                Orientation.TR_BL -> GradientDrawable.Orientation.TR_BL
            }
    }
}
