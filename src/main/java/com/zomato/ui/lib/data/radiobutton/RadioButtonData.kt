/*
 * Mutable Gson model for a radio button option that also carries tracking data through
 * BaseTrackingData. Gson sets the fields reflectively. The private setters stop other Kotlin code
 * from changing anything except the title and subtitle.
 */
package com.zomato.ui.lib.data.radiobutton

import app.ui.recycler.decor.ActionHolder
import app.ui.snippet.listener.SubtitledItem
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.text.TextData
import com.zomato.ui.lib.organisms.BaseTrackingData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

open class RadioButtonData : BaseTrackingData(), ActionHolder, UniversalRvData, SubtitledItem {
    @SerializedName("disabled")
    @Expose
    var isDisabled: Boolean? = null
        private set

    @SerializedName("title")
    @Expose
    override var titleData: TextData? = null

    @SerializedName("subtitle")
    @Expose
    override var subtitleData: TextData? = null

    @SerializedName("default_selected")
    @Expose
    var isDefaultSelected: Boolean? = null
        private set

    @SerializedName("error_text")
    @Expose
    var errorText: TextData? = null
        private set

    /**
     * Parsing takes either "id" or "identifier". If both keys are present, Gson keeps the one that
     * comes last.
     */
    @SerializedName("id", alternate = ["identifier"])
    @Expose
    var id: String? = null
        private set

    @SerializedName("children")
    @Expose
    var snippetChildrenIDs: List<String>? = null
        private set
}
