/*
 * Profile page content: an optional page title plus the attributes block that holds the list of
 * snippet containers and its meta data.
 */
package com.library.tonguestun.faworderingsdk.user.models.userprofile

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class FwUserProfileResponseData(
        @Expose
        @SerializedName("page_title")
        val pageTitle: String? = null,

        @Expose
        @SerializedName("attributes")
        val attributes: UserProfileResponseContainerAttribute?
):Serializable
