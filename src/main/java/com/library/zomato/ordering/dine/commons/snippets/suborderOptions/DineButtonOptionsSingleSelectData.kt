/*
 * Holds what one single-select button row shows: an optional title and loading title, a background
 * colour, a nullable list of nullable option items, the selected position and whether the loading
 * title is shown.
 */
package com.library.zomato.ordering.dine.commons.snippets.suborderOptions

import com.zomato.ui.lib.data.text.ZColorData
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.organisms.BaseSnippetData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

data class DineButtonOptionsSingleSelectData(
    val title: ZTextData? = null,
    val loadingTitle: ZTextData? = null,
    val bgColor: ZColorData? = null,
    val options: List<DineButtonOptionsSingleSelectItemData?>? = null,
    var selectedPos: Int,
    var showLoadingTitle: Boolean = false
) : BaseSnippetData(), UniversalRvData {

    companion object

    /**
     * Pairs an option position with that option's item data.
     */
    class UpdateOptionData(val pos: Int, val itemData: DineButtonOptionsSingleSelectItemData)

    class LoadingTitleState(val flag: Boolean)

}
