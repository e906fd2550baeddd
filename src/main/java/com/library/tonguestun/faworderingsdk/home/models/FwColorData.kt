/*
 * Colour model pairing a tint string with a type string, both nullable, read from keys tint and
 * type.
 */
package com.library.tonguestun.faworderingsdk.home.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class FwColorData(
    @SerializedName("tint")
    @Expose
    val tint: String?,

    @SerializedName("type")
    @Expose
    val type: String?
): Serializable
