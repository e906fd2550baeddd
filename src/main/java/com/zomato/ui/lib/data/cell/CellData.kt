/*
 * Describes a selectable cell as it is read from JSON with Gson: an id, a click action, disabled
 * and default-selected flags, and a title and subtitle. Each flag is a nullable Boolean, so a key
 * missing from the payload stays null and is not read as false.
 */
package com.zomato.ui.lib.data.cell

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.action.ActionItemData
import com.zomato.ui.lib.data.text.TextData
import com.zomato.ui.lib.organisms.BaseSnippetData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import app.ui.recycler.decor.ActionHolder
import app.ui.snippet.listener.SubtitledItem

open class CellData : BaseSnippetData(), ActionHolder, UniversalRvData, SubtitledItem {

    /**
     * Gson fills this from either "id" or "identifier" when reading, and writes it back only under
     * "id".
     */
    @Expose
    @SerializedName(value = "id", alternate = ["identifier"])
    var id: String? = null

    @Expose
    @SerializedName("click_action")
    var actionItem: ActionItemData? = null

    @Expose
    @SerializedName("disabled")
    var isDisabled: Boolean? = null

    /**
     * Only the parsed starting choice is kept here; no selection changes are stored in this class.
     */
    @Expose
    @SerializedName("default_selected")
    var defaultSelected: Boolean? = null

    @Expose
    @SerializedName("title")
    override var titleData: TextData? = null

    @Expose
    @SerializedName("subtitle")
    override var subtitleData: TextData? = null
}
