package com.application.zomato.zomatoPay.success.zomatoPaySnippets

import com.zomato.ui.lib.data.text.ZColorData
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

/**
 * The payment success page's info header row: a title on a coloured strip (InfoHeaderRenderer).
 */
class ZomatoPayInfoHeaderData(
    val title: ZTextData? = null,
    val bgColor: ZColorData? = null
) : UniversalRvData
