/*
 * Text and color settings for a selection box: a title, subtitle, taxes text, two limit error
 * texts and an error background color, each mapped from its own JSON key.
 */
package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.ColorData
import com.zomato.ui.lib.data.text.TextData
import java.io.Serializable

class BoxDetails:Serializable {

    @SerializedName("title")
    @Expose
    var title: TextData? = null
        /**
         * Every field here has a private setter, so outside code can only read it, and its value
         * arrives when Gson fills the fields.
         */
        private set

    @SerializedName("sub_title")
    @Expose
    var subTitle: TextData? = null
        private set

    @SerializedName("taxes_text")
    @Expose
    var taxesText: TextData? = null
        private set

    /**
     * Uses a separate key from max_selected_error_text below; both are nullable TextData with no
     * default.
     */
    @SerializedName("max_selected_per_item_error_text")
    @Expose
    var maxSelectedPerItemErrorText: TextData? = null
        private set

    @SerializedName("max_selected_error_text")
    @Expose
    var maxSelectedErrorText: TextData? = null
        private set

    @SerializedName("error_bg_color")
    @Expose
    var errorBgColor: ColorData? = null
        private set
}
