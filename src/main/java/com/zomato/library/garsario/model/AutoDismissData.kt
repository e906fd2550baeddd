package com.zomato.library.garsario.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Class present automatic dismiss data
 */
data class AutoDismissData(
    @SerializedName("dismiss_action_type")
    @Expose
    var dismissActionType: String? = null,

    @SerializedName("time")
    @Expose
    var timeInSeconds: Int? = null
) : Serializable
