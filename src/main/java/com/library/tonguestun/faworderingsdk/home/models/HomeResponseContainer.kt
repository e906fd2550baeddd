/*
 * Wraps the attributes key of the data object in a nullable HomeResponseContainerAttribute.
 */
package com.library.tonguestun.faworderingsdk.home.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class HomeResponseContainer(
    @SerializedName("attributes")
    @Expose
    val attributes: HomeResponseContainerAttribute?
): Serializable
