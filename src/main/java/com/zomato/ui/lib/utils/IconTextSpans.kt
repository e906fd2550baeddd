package com.zomato.ui.lib.utils

import android.content.Context

/**
 * [buildIconTextSpan] for a text size in whole pixels (a dimension's pixel offset), with the icon
 * colour defaulted to -1 (white), the colour its one explicit caller passes.
 */
fun buildIconTextSpanDefault(
    context: Context?,
    addFrontPadding: Boolean,
    icon: String,
    text: String,
    textSize: Int,
    iconColor: Int = -1,
): CharSequence = buildIconTextSpan(context, addFrontPadding, icon, text, textSize.toFloat(), iconColor)
