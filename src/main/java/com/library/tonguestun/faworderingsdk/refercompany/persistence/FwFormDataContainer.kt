/*
 * Pairs a tab name with one FwFormData; ReferCompanyBenefitResponse holds a list of these under
 * its metadata key.
 */
package com.library.tonguestun.faworderingsdk.refercompany.persistence

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class FwFormDataContainer : Serializable {
    
    @Expose
    @SerializedName("tab_name")
    val tabName: String? = null
    
    @Expose
    @SerializedName("form")
    val form: FwFormData? = null
    
}
