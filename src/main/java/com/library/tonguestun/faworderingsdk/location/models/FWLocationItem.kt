/*
 * An id and name pair for a FWLocation level; as a data class it compares by both fields.
 */
package com.library.tonguestun.faworderingsdk.location.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class FWLocationItem(
    @Expose @SerializedName("id")
    val id: String? = null,
    @Expose @SerializedName("name")
    val name: String? = null
) : Serializable
