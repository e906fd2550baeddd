/*
 * Describes a list row that holds a slider, read from JSON by Gson through the serialized names.
 * The slider's numbers live in a nested SliderValueModel, and the interfaces let list code treat
 * the row as a titled, actionable item.
 */
package com.zomato.ui.lib.data.slider

import app.ui.recycler.decor.ActionHolder
import app.ui.snippet.listener.TitleHolder
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.IconData
import com.zomato.ui.lib.data.TagData
import com.zomato.ui.lib.data.text.TextData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import java.io.Serializable

/**
 * Every property is nullable, so a key missing from the JSON leaves its property null rather than
 * failing the parse.
 */
data class SliderSnippetType1Data(
    @Expose @SerializedName("id") val id: String?,
    @Expose @SerializedName("title") override val titleData: TextData?,
    @Expose @SerializedName("left_icon") val leftIcon: IconData?,
    @Expose @SerializedName("tag") val tagData: TagData?,
    @Expose @SerializedName("slider") val sliderValueModel: SliderValueModel?
) : TitleHolder, Serializable, UniversalRvData, ActionHolder
