/*
 * Describes one configurable button: sizing, type and dimension strings, label, icons, click
 * action, and colors given either as ColorData or as plain ints, plus layout settings, all on a
 * BaseTrackingData subclass.
 */
package com.zomato.ui.lib.data.zbutton

import android.view.Gravity
import com.zomato.ui.lib.R
import com.zomato.ui.lib.data.ColorData
import com.zomato.ui.lib.data.IconData
import com.zomato.ui.lib.data.action.ActionItemData
import com.zomato.ui.lib.data.config.LayoutConfigData
import com.zomato.ui.lib.data.text.TextData
import com.zomato.ui.lib.organisms.BaseTrackingData

/**
 * Width and height default to Int.MIN_VALUE, and the corner radius defaults to a dimension
 * resource id. Every field except prefixIcon can be reassigned. As a data class, equality and copy
 * cover every constructor field, including the LayoutConfigData default.
 */
data class ZButtonItemData(
    var identifier: ZButtonItemDataIdentifier? = null,
    var widthType: Int? = Int.MIN_VALUE,
    var heightType: Int? = Int.MIN_VALUE,

    var buttonType: String? = null,
    var buttonDimension: String? = null,

    var text: TextData? = null,
    val prefixIcon: IconData? = null,
    var suffixIcon: IconData? = null,
    var action: ActionItemData? = null,

    var fontTextColour: ColorData? = null,
    var buttonColor: ColorData? = null,
    var strokeColor: ColorData? = null,
    var staticStrokeColor: Int? = null,
    var staticColor: Int? = null,

    var gravity: Int = Gravity.CENTER,
    var isIconContinuous: Boolean = false,
    var layoutConfigData: LayoutConfigData = LayoutConfigData(),
    var isEnabled: Boolean? = true,
    var cornerRadius: Int = R.dimen.sushi_spacing_macro,
    var sectionType: String? = null,
    var subtext: TextData? = null,
    var isFullWidth: Boolean = false
) : BaseTrackingData()
