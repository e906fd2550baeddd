/*
 * Holds an optional left and right button plus optional horizontal padding as one UniversalRvData
 * item.
 */
package com.application.zomato.foodatwork.fawButtonSnippet

import com.zomato.ui.lib.data.button.ButtonData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

data class FawHomeButtonsData(
    val leftButton: ButtonData?,
    val rightButton: ButtonData?,
    val horizontalPadding: Int? = null
) : UniversalRvData
