package com.zomato.library.edition.misc.helpers

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.library.edition.evlavan.EditionRadioButtonData
import com.zomato.library.edition.misc.helpers.EditionGenericListDeserializer.TypeData
import com.zomato.ui.lib.organisms.snippets.models.LayoutData
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse

/**
 * Uses mutable properties with private setters so only Gson's reflection assigns them; outside
 * code reads them but cannot reassign.
 */
class RadioButtonType1Data : TypeData.APIData {

            /**
             * Three JSON keys map to this one field; if more than one appears in the same object,
             * Gson keeps the last one read.
             */
            @SerializedName(
                value = "radio_button_snippet_type_1",
                alternate = ["z_radio_button_snippet_type_2", "z_edition_radio_button_snippet_type_2"]
            )
            @Expose
            var radioButtonDataList: SnippetItemListResponse<EditionRadioButtonData>? = null
                private set

            /**
             * Optional layout; stays null when the payload has no "layout_config".
             */
            @SerializedName("layout_config")
            @Expose
            var layoutConfigData: LayoutData? = null
                private set
        }
