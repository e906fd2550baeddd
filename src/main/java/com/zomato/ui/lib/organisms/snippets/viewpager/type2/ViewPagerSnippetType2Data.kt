/*
 * Gson-mapped snippet holding a title, a subtitle, a list of tabs, the id of the default tab and
 * the color configuration, with view selection state kept beside it.
 */
package com.zomato.ui.lib.organisms.snippets.viewpager.type2

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.text.TextData
import com.zomato.ui.lib.organisms.BaseSnippetData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

/**
 * As a UniversalRvData, it can be placed in the same recycler-view list as other snippet types.
 */
data class ViewPagerSnippetType2Data(
    @SerializedName("title")
    @Expose
    val title: TextData? = null,
    @SerializedName("subtitle")
    @Expose
    val subtitle: TextData? = null,
    @SerializedName("tabs")
    @Expose
    val tabs: List<ViewPagerSnippetType2TabData>? = null,
    @SerializedName("default_tab")
    @Expose
    val defaultTabId: String? = null,

    @SerializedName("color_configuration")
    @Expose
    val colorConfigurationData: ViewPagerSnippetType2ColorConfigurationData? = null,

    ) : BaseSnippetData(), UniversalRvData {




    var selectedItemId: String? = null
    var selectedTabId: String? = null

}
