/*
 * Adds an edition click action read from JSON, an item type, a layout config and a disabled flag
 * to ButtonData, so one object works both as a button and as a recycler item.
 */
package com.zomato.library.edition.misc.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.button.ButtonData
import com.zomato.ui.lib.data.config.LayoutConfigData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import app.ui.snippet.layout.LayoutConfigProvider
import java.io.Serializable

class EditionButtonData : ButtonData(), UniversalRvData, LayoutConfigProvider, Serializable {

    @SerializedName("edition_click_action")
    @Expose
    var editionActionItemData: EditionActionItemData? = null
        private set

    var itemType: String? = null

    override var layoutConfigData: LayoutConfigData = LayoutConfigData()

    /**
     * Evaluated once, when the instance is constructed: it is true only when isActionDisabled
     * equals 1, and false for 0 or any other value.
     */
    var isDisabled: Boolean? = isActionDisabled == 1

    companion object {
        const val TYPE_ONBOARDING_POPUP = "edition_cash_popup_snippet"
        const val TYPE_ONBOARDING_Z_PRO_POPUP = "zomato_pro_popup_snippet"
    }
}
