package com.zomato.ui.lib.organisms.snippets.imagetext.v2type30

import com.zomato.ui.lib.data.ColorData
import com.zomato.ui.lib.organisms.BaseSnippetData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

/**
 * Holds a list of VallaVoType2 rows with one shared background colour. Both fields may be null.
 */
data class VallaVoType2Items(
    val bgColor: ColorData?,
    val data: List<VallaVoType2>?
) : BaseSnippetData(), UniversalRvData
