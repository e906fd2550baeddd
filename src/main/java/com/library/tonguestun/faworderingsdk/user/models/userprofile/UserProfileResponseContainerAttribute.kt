/*
 * Attributes block of the profile page: the list of snippet containers under "data", each parsed
 * by its own deserializer, plus optional meta under "meta".
 */
package com.library.tonguestun.faworderingsdk.user.models.userprofile

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import user.profile.model.json.UserProfileData
import java.io.Serializable
import java.util.ArrayList

data class UserProfileResponseContainerAttribute(
        @Expose
        @SerializedName("data")
        val data: ArrayList<UserProfileResponseContainer>?,

        @SerializedName("meta")
        @Expose
        val meta: UserProfileData? = null

): Serializable
