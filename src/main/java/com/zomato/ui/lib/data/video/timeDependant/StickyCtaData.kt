/*
 * Sticky call-to-action section item. Title and subtitle sit at the top level, while the button is
 * nested under "data" as "action_button".
 */
package com.zomato.ui.lib.data.video.timeDependant

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.button.ButtonData
import com.zomato.ui.lib.data.text.TextData
import java.io.Serializable

class StickyCtaData : VideoTimeDependantSectionItem(){
    @SerializedName("title")
    @Expose
    var title: TextData? = null

    @SerializedName("subtitle")
    @Expose
    var subtitle: TextData? = null

    @SerializedName("data")
    @Expose
    var data: StickyCtaInnerData? = null

    /**
     * Serializable so that a StickyCtaData holding it can be serialized whole.
     */
    class StickyCtaInnerData: Serializable {
        @SerializedName("action_button")
        @Expose
        var button: ButtonData? = null
    }
}
