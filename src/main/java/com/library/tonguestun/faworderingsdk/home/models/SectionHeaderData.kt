/*
 * Holds a section header's title, right-hand text and deeplink, each as a nullable string.
 */
package com.library.tonguestun.faworderingsdk.home.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Every field defaults to null, so the class can be built with no arguments.
 */
data class SectionHeaderData(
        @Expose @SerializedName("title") val title: String? = null,
        @Expose @SerializedName("right_text") val rightText: String? = null,
        @Expose @SerializedName("deeplink") val deeplink: String? = null
) : Serializable {

}
