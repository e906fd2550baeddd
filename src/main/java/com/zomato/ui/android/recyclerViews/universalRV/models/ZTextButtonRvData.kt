/*
 * Carries a text button row for a universal list; color and side padding default from app
 * resources at creation, and every styling field stays mutable afterwards.
 */
package com.zomato.ui.android.recyclerViews.universalRV.models

import app.utils.ResourceHelper
import com.zomato.ui.android.R
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

class ZTextButtonRvData(
    var text: String,
    var identifier: Int = -1
) : UniversalRvData {
    var size: Int = 0
    var alpha: Float = 1f
    var color: Int = ResourceHelper.getColor(R.color.z_color_green)
    var sidePadding: Int = ResourceHelper.getDimensionPixelOffset(R.dimen.nitro_side_padding)
    var bottomPadding: Int = 0
    var topPadding: Int = 0
    var allCaps: Boolean = false
}
