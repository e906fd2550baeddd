/*
 * Row with optional message text and a terms button; data class equality compares both fields.
 */
package com.library.zomato.ordering.menucart.rv.data

import com.zomato.ui.lib.data.button.ButtonData
import com.zomato.ui.lib.data.text.TextData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

data class MenuTabInfoData (
    val message: TextData?,
    val tncInfo: ButtonData?
) : UniversalRvData
