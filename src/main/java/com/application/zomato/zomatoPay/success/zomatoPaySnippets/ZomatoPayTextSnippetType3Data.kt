package com.application.zomato.zomatoPay.success.zomatoPaySnippets

import com.zomato.ui.lib.data.config.LayoutConfigData
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

/**
 * A payment success detail row: a title (textData1) and two subtitles (textData2, textData3) with
 * the row's margins, drawn by TextSnippetType3Delegate.
 */
class ZomatoPayTextSnippetType3Data(
    val textData1: ZTextData? = null,
    val textData2: ZTextData? = null,
    val textData3: ZTextData? = null,
    val layoutConfigData: LayoutConfigData? = null
) : UniversalRvData
