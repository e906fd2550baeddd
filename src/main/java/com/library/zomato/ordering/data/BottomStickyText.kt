/*
 * Sticky bottom bar model: the button, title, background color, tag and should_not_stick flag come
 * from JSON. The initialized flag has no JSON key, defaults to false and can be changed freely.
 * The button and title have no defaults, so building one in code requires both.
 */
package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.ColorData
import com.zomato.ui.lib.data.TagData
import com.zomato.ui.lib.data.button.ButtonData
import com.zomato.ui.lib.data.text.TextData
import java.io.Serializable

data class BottomStickyText(
        @SerializedName("button")
        @Expose
        val buttonData: ButtonData?,

        @SerializedName("title")
        @Expose
        val titleData: TextData?,

        @SerializedName("bg_color")
        @Expose
        var bgColor: ColorData ? = null,

        @SerializedName("tag")
        @Expose
        var tag: TagData?= null,

        @SerializedName("should_not_stick")
        @Expose
        var shouldNotStick: Boolean? = null,

        var initialized:Boolean= false

) : Serializable
