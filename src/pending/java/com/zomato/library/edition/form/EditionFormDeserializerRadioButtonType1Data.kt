package com.zomato.library.edition.form

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.library.edition.evlavan.EditionRadioButtonData
import com.zomato.ui.lib.organisms.snippets.models.LayoutData
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse

/**
 * Radio button item; layout_config is read from the same object, alongside the list.
 */
class EditionFormDeserializerRadioButtonType1Data: EditionFormDeserializerTypeData.FormAPIData {

    @SerializedName("layout_config")
    @Expose
    var layoutConfigData: LayoutData? = null

    /**
     * The three names match the three type strings the adapter maps here, so any of them fills
     * this list.
     */
    @SerializedName("radio_button_snippet_type_1",
        alternate = ["z_radio_button_snippet_type_2", "z_edition_radio_button_snippet_type_2"])
    @Expose
    var radioButtonDataList: SnippetItemListResponse<EditionRadioButtonData>? = null
}
