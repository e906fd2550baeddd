/*
 * Base button model: the integer is_enabled flag and the title come from JSON, while color has no
 * JSON key.
 */
package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.text.TextData
import java.io.Serializable

open class BaseUserActionButtonData : Serializable {

    @Expose
    @SerializedName("is_enabled")
    var isEnabled: Int? = null

    @Expose
    @SerializedName("title")
    var title: TextData? = null

    var color: Int? = null
}
