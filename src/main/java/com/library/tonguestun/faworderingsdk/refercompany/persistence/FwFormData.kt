/*
 * Holds one form as parsed by Gson: a title, a subtitle and the ordered list of FormField entries,
 * any of which may be null.
 */
package com.library.tonguestun.faworderingsdk.refercompany.persistence

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class FwFormData : Serializable {

    @Expose
    @SerializedName("title")
    val title: String? = null

    @Expose
    @SerializedName("sub_title")
    val subtitle: String? = null

    @Expose
    @SerializedName("fields")
    val fields: List<FormField>? = null
}
