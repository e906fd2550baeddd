/*
 * Top-level snippet model: a title, a subtitle, a list of tabs, the id of the tab to show first
 * and shared styling, all parsed by Gson. It also keeps two mutable selection ids that are not
 * read from JSON.
 */
package com.zomato.ui.lib.organisms.snippets.lanromex.type2

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.text.TextData
import com.zomato.ui.lib.organisms.BaseSnippetData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

data class LanroMexSnippetType2Data(

    @Expose
    @SerializedName("title")
    val title: TextData? = null,

    @Expose
    @SerializedName("subtitle")
    val subtitle: TextData? = null,

    @Expose
    @SerializedName("tabs")
    val tabs: List<LanroMexSnippetType2TabData>? = null,

    @Expose
    @SerializedName("default_tab")
    val defaultTabId: String? = null,

    @Expose
    @SerializedName("color_configuration")
    val colorConfigurationData: LanroMexSnippetType2ColorConfigurationData? = null

) : BaseSnippetData(), UniversalRvData {

    /**
     * Declared in the class body, so Kotlin leaves it out of equals, hashCode and copy; a copied
     * instance starts with null here.
     */
    var selectedItemId: String? = null

    var selectedTabId: String? = null

}
