/*
 * One entry of the intro list, with a title and an image string mapped from the title and image
 * keys.
 */
package com.library.tonguestun.faworderingsdk.refercompany.persistence

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class ReferCompanyBenefitIntroContent : Serializable {

    @Expose
    @SerializedName("title")
    val title: String? = null

    @Expose
    @SerializedName("image")
    val image: String? = null

}
