/*
 * Groups a top container, a bottom container and a border color into one list item for a type 1
 * savings snippet, each read from its own JSON key and left null when absent.
 */
package com.zomato.ui.lib.organisms.snippets.savings.type1

import app.ui.recycler.decor.ActionHolder
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.ColorData
import com.zomato.ui.lib.organisms.BaseSnippetData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

/**
 * Declared open, so subclasses can extend this snippet shape with more fields.
 */
open class SavingSnippetDataType1(
    @SerializedName("top_container")
    @Expose
    val topContainer: SavingSnippetTopContainer? = null,
    @SerializedName("bottom_container")
    @Expose
    val bottomContainer: SavingSnippetBottomContainer? = null,
    @SerializedName("border_color")
    @Expose
    val borderColor: ColorData? = null
) : BaseSnippetData(), UniversalRvData, ActionHolder
