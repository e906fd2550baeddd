/*
 * Holds the three stacked texts of a timeline header, and is Serializable so it can be passed
 * between screens.
 */
package com.library.zomato.ordering.dine.commons.snippets.timelineHeader

import com.zomato.ui.lib.data.text.ZTextData

import java.io.Serializable

data class ZDineVerticalSubtitles(
    val title: ZTextData? = null,
    val subtitle1: ZTextData? = null,
    val subtitle2: ZTextData? = null
) : Serializable {
    companion object {
    }
}
