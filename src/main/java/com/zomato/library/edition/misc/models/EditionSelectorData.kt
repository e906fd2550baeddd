/*
 * Describes one selectable option read from JSON, with its identifier, disabled state, title,
 * subtitle, tag and a flag asking for location capture.
 */
package com.zomato.library.edition.misc.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.TagData
import com.zomato.ui.lib.data.text.TextData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import app.ui.recycler.decor.ActionHolder
import java.io.Serializable

/**
 * JSON keys differ from property names, so renaming a property leaves parsing unchanged but
 * editing a SerializedName value does not; absent keys leave null.
 */
data class EditionSelectorData(
    @Expose @SerializedName("identifier") val id: String?,
    @Expose @SerializedName("disabled") val isDisabled: Boolean?,
    @Expose @SerializedName("title") val titleData: TextData?,
    @Expose @SerializedName("subtitle") val subTitleData: TextData?,
    @Expose @SerializedName("tag") val tagData: TagData?,
    @Expose @SerializedName("capture_location") val shouldCaptureLocation: Boolean?
) : ActionHolder, UniversalRvData, Serializable
