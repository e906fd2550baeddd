/*
 * Holds intro content parsed from the response's data key: a heading, an image string and a list
 * of ReferCompanyBenefitIntroContent entries, each with its own title and image.
 */
package com.library.tonguestun.faworderingsdk.refercompany.persistence

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class ReferCompanyBenefitIntroContainer : Serializable {

    @Expose
    @SerializedName("heading")
    val heading: String? = null

    @Expose
    @SerializedName("content")
    val content: List<ReferCompanyBenefitIntroContent>? = null

    @Expose
    @SerializedName("image")
    val image: String? = null

}
