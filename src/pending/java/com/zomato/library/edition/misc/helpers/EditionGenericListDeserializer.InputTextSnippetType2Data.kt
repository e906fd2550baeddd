package com.zomato.library.edition.misc.helpers

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.library.edition.misc.helpers.EditionGenericListDeserializer.TypeData
import com.zomato.ui.lib.data.inputtext.InputText2Data
import com.zomato.ui.lib.organisms.snippets.models.LayoutData
import com.zomato.ui.lib.snippets.SnippetConfig

/**
 * Carries the input model plus its layout and snippet config; each is read independently, so any
 * may be null while others are present.
 */
data class InputTextSnippetType2Data(


            @Expose
            @SerializedName("input_text_type_2")
            val inputData: InputText2Data?,
            @Expose
            @SerializedName("layout_config")
            val layoutConfig: LayoutData?,
            @Expose
            @SerializedName("snippet_config")
            val snippetConfig: SnippetConfig?

        ) : TypeData.APIData
