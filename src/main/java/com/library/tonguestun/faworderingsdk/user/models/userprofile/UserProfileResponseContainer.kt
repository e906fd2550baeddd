/*
 * Generic profile snippet holding its layout config, its type name and a payload whose class
 * depends on the type; the deserializer reads the same key constants.
 */
package com.library.tonguestun.faworderingsdk.user.models.userprofile

import com.google.gson.annotations.Expose
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.organisms.snippets.models.LayoutData
import java.io.Serializable

/**
 * Gson deserializes every instance through UserProfileJsonDeserializer, which fills data with a
 * type-specific object.
 */
@JsonAdapter(UserProfileJsonDeserializer::class)
open class UserProfileResponseContainer(

        @Expose
        @SerializedName("layout_config")
        val layoutData: LayoutData?,

        @Expose
        @SerializedName("type")
        val type: String?,

        @Expose
        @SerializedName("data")
        val data: Any?
) : Serializable {

    companion object {
        const val TYPE = "type"
        const val DATA_KEY = "data"
        const val LAYOUT_DATA_KEY = "layout_config"
    }

}
