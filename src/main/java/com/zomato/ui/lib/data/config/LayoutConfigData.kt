package com.zomato.ui.lib.data.config

import android.view.Gravity
import java.io.Serializable

/**
 * Spacing of a snippet: margins and paddings are dimension resource ids (0 for none). gravity is
 * the gravity of the content (a TextView's default), layoutGravity the one in its parent (-1 for
 * none).
 */
data class LayoutConfigData(
    var marginStart: Int = 0,
    var marginEnd: Int = 0,
    var marginTop: Int = 0,
    var marginBottom: Int = 0,
    var paddingStart: Int = 0,
    var paddingEnd: Int = 0,
    var paddingTop: Int = 0,
    var paddingBottom: Int = 0,
    var gravity: Int = Gravity.TOP or Gravity.START,
    var layoutGravity: Int = -1
) : Serializable
