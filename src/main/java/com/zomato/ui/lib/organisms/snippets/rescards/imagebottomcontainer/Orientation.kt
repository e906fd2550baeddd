/*
 * Gson maps the JSON strings "horizontal" and "vertical" to these two constants through
 * SerializedName.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.imagebottomcontainer

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The value parameter is not declared val, so it is not a readable property.
 */
enum class Orientation(value:String):Serializable {
    @SerializedName("horizontal")
    @Expose
    HORIZONTAL("horizontal"),

    @SerializedName("vertical")
    @Expose
    VERTICAL("vertical")
}
