/*
 * Top-level profile reply wrapping the "data" object, which is null when that key is absent.
 */
package com.library.tonguestun.faworderingsdk.user.models.userprofile

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class FwUserProfileResponse(
        @Expose
        @SerializedName("data")
        val data: FwUserProfileResponseData?
): Serializable
