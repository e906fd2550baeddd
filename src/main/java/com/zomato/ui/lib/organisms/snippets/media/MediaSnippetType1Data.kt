/*
 * Gson-mapped data for a media snippet, holding optional media content and a click action. It
 * reports an indicator type through the indicator provider interface, chosen by what kind of media
 * data it holds.
 */
package com.zomato.ui.lib.organisms.snippets.media

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.action.ActionItemData
import com.zomato.ui.lib.data.media.Media
import com.zomato.ui.lib.data.video.NetworkVideoData
import com.zomato.ui.lib.organisms.BaseSnippetData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import f.b.b.a.a.a.c.r.shape.IndicatorTypeProvider as CustomIndicatorProvider
import app.ui.recycler.decor.ActionHolder

/**
 * Both fields default to null when built in code, so a null media or null mediaData falls to type
 * 0; the type is recomputed on each read.
 */
class MediaSnippetType1Data(
    @SerializedName("media_content")
    @Expose
    val mediaContent: Media? = null,
    @SerializedName("click_action")
    @Expose
    val clickAction: ActionItemData? = null,
) : BaseSnippetData(), UniversalRvData, CustomIndicatorProvider, ActionHolder {
    // Video media uses indicator type 1, anything else type 0.
    override val customIndicatorType: Int
        get() = if (mediaContent?.mediaData is NetworkVideoData) 1 else 0
}
