/*
 * Pairs two text values as a single row of list data.
 */
package com.zomato.ui.lib.utils.rv.data

import com.zomato.ui.lib.data.text.TextData

data class SimpleTextData(
    val textData1: TextData,
    val textData2: TextData
) : UniversalRvData
