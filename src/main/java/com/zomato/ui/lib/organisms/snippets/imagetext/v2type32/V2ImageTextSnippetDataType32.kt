/*
 * Holds one snippet's server-sent content (title, image, icon, two subtitles, button, colours,
 * click action, id) as a Gson-mapped data class, plus two fields set on the client for layout and
 * loading state.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type32

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.ColorData
import com.zomato.ui.lib.data.IconData
import com.zomato.ui.lib.data.action.ActionItemData
import com.zomato.ui.lib.data.button.ButtonData
import com.zomato.ui.lib.data.image.ImageData
import com.zomato.ui.lib.data.text.TextData
import com.zomato.ui.lib.organisms.InteractiveBaseSnippetData
import com.zomato.ui.lib.organisms.snippets.helper.SpanLayoutConfig
import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import app.ui.recycler.decor.ActionHolder
import app.ui.recycler.decor.BackgroundColorItem
import app.ui.recycler.decor.LayoutConfigHolder
import app.ui.snippet.listener.Identifiable
import app.ui.snippet.listener.ImageHolder
import app.ui.snippet.listener.SubtitledItem

data class V2ImageTextSnippetDataType32(
        @Expose @SerializedName("title")
        override val titleData: TextData? = null,
        @Expose @SerializedName("image")
        override val imageData: ImageData? = null,
        @Expose @SerializedName("icon")
        val icon: IconData? = null,
        @Expose @SerializedName("click_action")
        override val clickAction: ActionItemData? = null,
        @Expose @SerializedName("bg_color")
        override var bgColor: ColorData? = null,
        @Expose @SerializedName("border_color")
        var borderColor: ColorData? = null,
        @Expose @SerializedName("subtitle1")
        override val subtitleData: TextData? = null,
        @Expose @SerializedName("subtitle2")
        val subtitle2Data: TextData? = null,
        @Expose @SerializedName("button")
        val button: ButtonData? = null,
        @Expose @SerializedName("show_loader_on_button_click")
        val showLoaderOnButtonClick: Boolean? = true,
        @Expose @SerializedName("id")
        override val id: String? = null,
        override var spanLayoutConfig: SpanLayoutConfig? = null,
        var isShowingActionProgressBar: Boolean = false
) : InteractiveBaseSnippetData(), UniversalRvData, Identifiable, ImageHolder, SubtitledItem, BackgroundColorItem, ActionHolder, LayoutConfigHolder
