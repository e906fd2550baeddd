/*
 * Wraps the optional alert of an instruction reply, read from the "alert" key.
 */
package com.library.zomato.ordering.crystalrevolution.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.library.garsario.model.AlertData

data class InstructionResponse(
    @SerializedName("alert")
    @Expose
    val alertData: AlertData?
)
