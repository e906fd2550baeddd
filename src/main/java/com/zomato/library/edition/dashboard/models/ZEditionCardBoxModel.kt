/*
 * Immutable container model for a card box, grouping item rows with the background and stroke
 * colours they are drawn on.
 */
package com.zomato.library.edition.dashboard.models

import com.zomato.ui.lib.data.text.ZColorData
import com.zomato.ui.lib.organisms.BaseSnippetData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

data class ZEditionCardBoxModel(
    val backgroundColor: ZColorData,
    val strokeColor: ZColorData,
    val items: List<ZEditionCardBoxItemModel>
) : BaseSnippetData(), UniversalRvData {

    companion object
}
