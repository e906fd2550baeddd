/*
 * Holds the content of a share section: texts, a code box, an info box, a disclaimer, a button and
 * the text to share. Every property has a private setter, so outside code can read but not assign
 * them, and values arrive only through direct field writes such as Gson's reflection.
 */
package com.library.zomato.ordering.crystalrevolution.data.snippets.gold

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.button.ButtonData
import com.zomato.ui.lib.data.text.TextData

class CrystalGoldSuperShareData {

    @SerializedName("title")
    @Expose
    var titleData: TextData? = null
        private set

    @SerializedName("subtitle")
    @Expose
    var subTitleData: TextData? = null
        private set

    @SerializedName("code_box")
    @Expose
    var superCodeBox: GoldSuperCodeData? = null
        private set

    @SerializedName("info_box")
    @Expose
    var superInfoBox: GoldSuperInfoData? = null
        private set

    @SerializedName("disclaimer")
    @Expose
    var superDisclaimer: TextData? = null
        private set

    @SerializedName("button")
    @Expose
    var buttonShareData: ButtonData? = null
        private set

    /**
     * A plain String, unlike the other texts here, which are TextData.
     */
    @SerializedName("share_text")
    @Expose
    var shareText: String? = null
        private set
}
