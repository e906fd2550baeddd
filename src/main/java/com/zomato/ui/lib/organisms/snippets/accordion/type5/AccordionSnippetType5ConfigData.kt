/*
 * Holds the accordion settings that the type-5 snippet reads from its "accordion_config" JSON key.
 */
package com.zomato.ui.lib.organisms.snippets.accordion.type5

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.text.TextData
import com.zomato.ui.lib.organisms.snippets.accordion.utils.AccordionBaseConfigData

/**
 * Both fields default to null, and shouldKeepTitleOnExpand is a nullable Boolean, so a missing key
 * stays null rather than false.
 */
data class AccordionSnippetType5ConfigData(
    @SerializedName("title")
    @Expose
    val title: TextData? = null,
    @SerializedName("should_keep_title_on_expand")
    @Expose
    val shouldKeepTitleOnExpand: Boolean? = null
) : AccordionBaseConfigData()
