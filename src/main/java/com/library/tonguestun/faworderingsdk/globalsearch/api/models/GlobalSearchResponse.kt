/*
 * Top-level Gson model of a global search response: Gson fills data from the "data" key by
 * reflection, and it stays null when the key is absent.
 */
package com.library.tonguestun.faworderingsdk.globalsearch.api.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

class GlobalSearchResponse : Serializable {
    @SerializedName("data")
    @Expose
    val data: GlobalSearchResponseContainer? = null
}
