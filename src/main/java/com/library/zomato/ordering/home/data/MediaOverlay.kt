/*
 * Holds a parsed media overlay: an id, a type, a media payload whose class depends on the type,
 * collapsed and expanded content, and expand, dismiss and mute buttons. Gson reads it through
 * MediaOverlayViewJsonDeserializer, which looks up each field by the companion's key constants.
 * Renaming a key therefore changes both the annotations and the parser.
 */
package com.library.zomato.ordering.home.data

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.button.ButtonData
import com.zomato.ui.lib.organisms.BaseTrackingData

@Keep
@JsonAdapter(MediaOverlayViewJsonDeserializer::class)
data class MediaOverlay(
    @SerializedName(ID)
    @Expose
    val id: String? = null,
    @SerializedName(TYPE)
    @Expose
    val type: String? = null,
    val media: Any? = null,
    @SerializedName(COLLAPSED_DATA)
    @Expose
    val collapsedData: CollapsedData? = null,
    @SerializedName(EXPANDED_DATA)
    @Expose
    val expandedData: ExpandedData? = null,
    @SerializedName(EXPAND_BUTTON)
    @Expose
    val expandButton: ButtonData? = null,
    @SerializedName(DISMISS_BUTTON)
    @Expose
    val dismissButton: ButtonData? = null,
    @SerializedName(MUTE_BUTTON)
    @Expose
    val muteButton: ButtonData? = null
) : BaseTrackingData() {

    companion object {
        const val ID = "id"
        const val TYPE = "type"
        const val COLLAPSED_DATA = "collapsed_data"
        const val EXPANDED_DATA = "expanded_data"
        const val EXPAND_BUTTON = "expand_button"
        const val DISMISS_BUTTON = "dismiss_button"
        const val MUTE_BUTTON = "mute_button"
    }
}
