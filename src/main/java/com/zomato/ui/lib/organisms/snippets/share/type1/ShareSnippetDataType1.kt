/*
 * Describes the share snippet as it arrives in JSON. Gson fills each annotated property from the
 * key in its @SerializedName, and ZShareSnippetDataType1.fromNetworkData converts it into the
 * display model.
 */
package com.zomato.ui.lib.organisms.snippets.share.type1

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.button.ButtonData
import com.zomato.ui.lib.data.text.TextData
import com.zomato.ui.lib.organisms.BaseSnippetData
import com.zomato.ui.lib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.lib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import app.ui.snippet.listener.Subtitle2Item

class ShareSnippetDataType1(
    @SerializedName("title")
    @Expose
    override val titleData: TextData? = null,

    @SerializedName("subtitle")
    @Expose
    override val subtitleData: TextData? = null,

    @SerializedName("code")
    @Expose
    val code: TextData? = null,

    @SerializedName("copy_label")
    @Expose
    val copy: TextData? = null,

    @SerializedName("button")
    @Expose
    val buttonData: ButtonData? = null,

    @SerializedName("share_text")
    @Expose
    val shareText: String? = null,

    @SerializedName("subtitle2")
    @Expose
    override val subtitle2Data: TextData? = null,

    @SerializedName("subtitle3")
    @Expose
    val subtitle3Data: TextData? = null,

    @SerializedName("subtitle4")
    @Expose
    val subtitle4Data: TextData? = null,

    override val spacingConfiguration: SpacingConfiguration? = null

) : BaseSnippetData(), UniversalRvData, SpacingConfigurationHolder, Subtitle2Item
