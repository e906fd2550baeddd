/*
 * Bottom part of the plan page header: an optional title, two buttons and a background colour, all
 * null by default.
 */
package com.application.zomato.pro.planPage.domain

import com.zomato.ui.lib.data.button.ButtonData
import com.zomato.ui.lib.data.text.ZColorData
import com.zomato.ui.lib.data.text.ZTextData

import java.io.Serializable

data class ZProPlanPageHeaderBottomContainer(
    val title: ZTextData? = null,
    val button: ButtonData? = null,
    val button2: ButtonData? = null,
    val bgColor: ZColorData? = null
) : Serializable {
    companion object
}
