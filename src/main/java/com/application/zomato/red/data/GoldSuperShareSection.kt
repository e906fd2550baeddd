/*
 * Gold super share plan section parsed by Gson: title and subtitle text, a code box, an info box,
 * a disclaimer, a share button and share text. Every property is nullable with a private setter,
 * so values come from JSON and stay null for absent keys.
 */
package com.application.zomato.red.data

import com.application.zomato.red.planpage.model.data.Sections
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.button.ButtonData
import com.zomato.ui.lib.data.text.TextData
import com.library.zomato.ordering.crystalrevolution.data.snippets.gold.GoldSuperCodeData
import com.library.zomato.ordering.crystalrevolution.data.snippets.gold.GoldSuperInfoData

class GoldSuperShareSection : Sections() {

    @SerializedName("title")
    @Expose
    var titleData: TextData? = null
        private set

    @SerializedName("subtitle")
    @Expose
    var subTitleData: TextData? = null
        private set

    /**
     * The code_box and info_box keys map to superCodeBox and superInfoBox, typed by the ordering
     * library's gold snippet data classes.
     */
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
     * ShareText is a plain String, not TextData like the other text fields.
     */
    @SerializedName("share_text")
    @Expose
    var shareText: String? = null
        private set
}
