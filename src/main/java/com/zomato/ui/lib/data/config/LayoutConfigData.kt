package com.zomato.ui.lib.data.config

import android.view.Gravity
import com.zomato.ui.lib.R
import java.io.Serializable

/**
 * Spacing of a snippet: margins and paddings are dimension resource ids
 * (`dimen_0` for none, as callers read them with getDimensionPixelSize unconditionally). gravity is
 * the gravity of the content (a TextView's default), layoutGravity the one in its parent (-1 for
 * none).
 */
data class LayoutConfigData(
    var marginStart: Int = R.dimen.dimen_0,
    var marginEnd: Int = R.dimen.dimen_0,
    var marginTop: Int = R.dimen.dimen_0,
    var marginBottom: Int = R.dimen.dimen_0,
    var paddingStart: Int = R.dimen.dimen_0,
    var paddingEnd: Int = R.dimen.dimen_0,
    var paddingTop: Int = R.dimen.dimen_0,
    var paddingBottom: Int = R.dimen.dimen_0,
    var gravity: Int = Gravity.TOP or Gravity.START,
    var layoutGravity: Int = -1
) : Serializable
