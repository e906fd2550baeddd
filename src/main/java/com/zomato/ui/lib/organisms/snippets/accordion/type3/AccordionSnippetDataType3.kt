/*
 * Holds the accordion snippet as Gson parses it: each field reads the named JSON key, and any key
 * that is absent leaves its field null.
 */
package com.zomato.ui.lib.organisms.snippets.accordion.type3

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.IconData
import com.zomato.ui.lib.data.text.TextData
import com.zomato.ui.lib.organisms.BaseSnippetData
import com.zomato.ui.lib.snippets.SnippetResponseData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

/**
 * The nested data list may be null and may also hold null entries, while expanded stays a raw
 * integer until ZAccordionSnippetDataType3 turns it into a flag.
 */
data class AccordionSnippetDataType3(

    @SerializedName("title")
    @Expose
    val title: TextData? = null,

    @SerializedName("subtitle")
    @Expose
    val subtitle: TextData? = null,

    @SerializedName("icon")
    @Expose
    val icon: IconData? = null,

    @SerializedName("expanded")
    @Expose
    val expanded: Int? = null,

    @SerializedName("data")
    @Expose
    val data: List<SnippetResponseData?>? = null

) : BaseSnippetData(), UniversalRvData
