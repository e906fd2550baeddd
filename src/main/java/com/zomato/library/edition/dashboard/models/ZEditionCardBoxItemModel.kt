/*
 * Immutable row model for a card box: a required title and subtitle plus an optional button,
 * usable as snippet and recycler data.
 */
package com.zomato.library.edition.dashboard.models

import com.zomato.ui.lib.data.button.ButtonData
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.organisms.BaseSnippetData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

data class ZEditionCardBoxItemModel(
    val title: ZTextData,
    val subTitle: ZTextData,
    val button: ButtonData?
) : BaseSnippetData(),
    UniversalRvData {

    companion object
}
