/*
 * Holds mutable state for a wide button list item: text, icon and background come through the
 * constructor, while progress, enabled state and corners are set afterward.
 */
package com.zomato.ui.lib.data.zbutton

import com.zomato.ui.lib.R
import com.zomato.ui.lib.data.ColorData
import com.zomato.ui.lib.data.IconData
import com.zomato.ui.lib.data.text.TextData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

class WideButtonData(
    var title: TextData,
    var subtitle: TextData,
    var iconFont: IconData,
    var backgroundColor: Int? = null,
    var backgroundColorData: ColorData? = null
) : UniversalRvData {
    var inProgress: Boolean = false
    var progressBarColorData: ColorData? = null
    var isEnabled = true
    /**
     * Stores a dimension resource id, not a pixel value.
     */
    var cornerRadius = R.dimen.corner_radius_base
}
