/*
 * Gson model for one tab: its title, selected flag, right button and the snippets shown under it,
 * plus the tracking fields it inherits.
 */
package com.zomato.ui.lib.organisms.snippets.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.button.ButtonData
import com.zomato.ui.lib.data.text.TextData
import com.zomato.ui.lib.organisms.BaseTrackingData
import com.zomato.ui.lib.snippets.SnippetResponseData
import app.ui.snippet.listener.TitleHolder

class TabResponseData : BaseTrackingData(), TitleHolder {

    @Expose
    @SerializedName("title")
    override var titleData: TextData? = null
        /**
         * A private setter means only this class and Gson's reflective field writes can change the
         * value, so callers can only read it.
         */
        private set

    /**
     * Because this is nullable, callers must handle null as well as false.
     */
    @Expose
    @SerializedName("is_selected")
    val isSelected: Boolean? = false

    @Expose
    @SerializedName("right_button")
    var rightButton: ButtonData? = null
        private set

    @Expose
    @SerializedName("snippets")
    var snippets: List<SnippetResponseData>? = null
        private set
}
