/*
 * Gson model for a rating header's title, hint text and right hint icon, all nullable strings set
 * only by reflection.
 */
package com.library.tonguestun.faworderingsdk.user.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class RatingHeader : Serializable {

    @Expose
    @SerializedName("title")
    var title: String? = null
        private set

    @Expose
    @SerializedName("hint_text")
    var hintText: String? = null
        private set

    @Expose
    @SerializedName("right_hint_icon")
    var rightHintIcon: String? = null
        private set

}
