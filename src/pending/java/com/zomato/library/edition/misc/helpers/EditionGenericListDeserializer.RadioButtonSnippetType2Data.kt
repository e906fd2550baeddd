package com.zomato.library.edition.misc.helpers

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.library.edition.misc.helpers.EditionGenericListDeserializer.TypeData
import com.zomato.ui.lib.data.radiobutton.RadioButton2Data
import com.zomato.ui.lib.organisms.snippets.models.LayoutData
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse
import com.zomato.ui.lib.snippets.SnippetConfig

/**
 * Same shape as other list snippets but also carries snippet config; all three fields are nullable
 * and parsed independently.
 */
data class RadioButtonSnippetType2Data(

            @Expose
            @SerializedName("radio_button_snippet_type_2")
            val radioButtonData: SnippetItemListResponse<RadioButton2Data>?,
            @Expose
            @SerializedName("layout_config")
            val layoutConfig: LayoutData?,
            @Expose
            @SerializedName("snippet_config")
            val snippetConfig: SnippetConfig?

        ) : TypeData.APIData
