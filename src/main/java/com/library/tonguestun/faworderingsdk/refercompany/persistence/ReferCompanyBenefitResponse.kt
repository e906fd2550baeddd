/*
 * Top-level Gson model: metadata maps to a list of tab-and-form containers, and the data key maps
 * to introContent.
 */
package com.library.tonguestun.faworderingsdk.refercompany.persistence

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class ReferCompanyBenefitResponse : Serializable {

    @Expose
    @SerializedName("metadata")
    val metadata: List<FwFormDataContainer>? = null

    @Expose
    @SerializedName("data")
    val introContent: ReferCompanyBenefitIntroContainer? = null

}
