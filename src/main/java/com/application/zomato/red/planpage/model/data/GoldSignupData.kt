/*
 * Pairs one Sections block, read from the "section-data" key, with a status string; Gson-mapped
 * and Serializable.
 */
package com.application.zomato.red.planpage.model.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class GoldSignupData(
        @SerializedName("section-data")
        @Expose
        var section: Sections,
        @SerializedName("status")
        @Expose
        var status: kotlin.String
) : Serializable {
}
