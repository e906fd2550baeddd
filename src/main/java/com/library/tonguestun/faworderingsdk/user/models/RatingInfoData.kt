/*
 * Gson model with a rating title and subtitle; the title has a public setter, while the subtitle
 * is set only by reflection.
 */
package com.library.tonguestun.faworderingsdk.user.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class RatingInfoData : Serializable {

    @Expose
    @SerializedName("title")
    var title: String? = null

    @Expose
    @SerializedName("sub_title")
    var subTitle: String? = null
        private set

}
