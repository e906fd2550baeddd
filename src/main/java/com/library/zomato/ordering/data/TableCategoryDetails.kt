/*
 * Flags and a provider name describing which table categories are supported. A missing key keeps
 * the default false or null, while an explicit JSON null gives null.
 */
package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class TableCategoryDetails(

    @SerializedName("is_medio_supported")
    @Expose
    val isMedioSupported: Boolean? = false,

    @SerializedName("is_mezzo_supported")
    @Expose
    val isMezzoSupported: Boolean? = false,

    @SerializedName("mezzo_provider")
    @Expose
    val mezzoProvider: String? = null

) : Serializable
