package com.library.zomato.ordering.aldaNor

import com.library.zomato.ordering.aldaNor.data.AldaNorNetworkData
import com.zomato.ui.lib.data.ColorData
import java.io.Serializable

/**
 * What the story fragments are handed: the collection's id and stories, and the progress bar colours.
 */
data class ZStoryTypePiggybackData(
    val parentStoryId: String? = null,
    val stories: List<AldaNorNetworkData> = emptyList(),
    val disableAutoDismiss: Boolean = false,
    val progressBgColor: ColorData? = null,
    val progressColor: ColorData? = null
) : Serializable
