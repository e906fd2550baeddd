/*
 * Holds the data for one image-and-title snippet in a recycler list. Gson fills it from the keys
 * "image", "title", "click_action", "id", "is_inactive" and "tag". It implements many small holder
 * interfaces, so shared list code can read its image, title, action, colour, layout, id, inactive
 * flag and tag without knowing this concrete type.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type1

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.ColorData
import com.zomato.ui.lib.data.TagData
import com.zomato.ui.lib.data.action.ActionItemData
import com.zomato.ui.lib.data.image.ImageData
import com.zomato.ui.lib.data.text.TextData
import com.zomato.ui.lib.organisms.InteractiveBaseSnippetData
import com.zomato.ui.lib.organisms.snippets.helper.SpanLayoutConfig
import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import app.ui.rv.data.Inactivable
import app.ui.snippet.listener.Identifiable
import app.ui.snippet.listener.ImageHolder
import app.ui.snippet.listener.Taggable
import app.ui.snippet.listener.TitleHolder
import app.ui.recycler.decor.ActionHolder
import app.ui.recycler.decor.BackgroundColorItem
import app.ui.recycler.decor.LayoutConfigHolder
import app.core.ui.kit.data.models.spacing.WalletViewModel

data class ImageTextSnippetDataType1(
        @SerializedName("image")
        @Expose
        override val imageData: ImageData?,
        @SerializedName("title")
        @Expose
        override val titleData: TextData?,
        @SerializedName("click_action")
        @Expose
        override val clickAction: ActionItemData?,
        override var spanLayoutConfig: SpanLayoutConfig?,
        override var bgColor: ColorData?,
        @SerializedName("id")
        @Expose
        override val id: String? = null,
        @SerializedName("is_inactive")
        @Expose
        override val isInactive: Boolean = false,
        @SerializedName("tag")
        @Expose
        override var tagData: TagData? = null
) : InteractiveBaseSnippetData(), UniversalRvData, ImageHolder, TitleHolder, ActionHolder,
    BackgroundColorItem, LayoutConfigHolder, Identifiable, Inactivable, Taggable, WalletViewModel {

    /**
     * This and isBottomPaddingInit are declared in the body, not the constructor. So the generated
     * equals, hashCode and toString leave them out, and copy() resets them to 0 and false.
     */
    override var bottomSpacing: Int = 0
    override var isBottomPaddingInit: Boolean = false
}
