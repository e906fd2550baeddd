package com.zomato.ui.lib.utils

import com.zomato.ui.lib.R
import com.zomato.ui.lib.atom.ZButton

/**
 * The button's label in [textColor] with the optional [suffix] and [prefix] icons beside it, as
 * [setContinuousIconTextDefault] draws it; [isAddPaddingBetweenTextAndIcons] puts a space between
 * the text and each icon.
 */
fun ZButton.setContinuousIconText(
    text: String?,
    textColor: Int,
    suffix: String?,
    prefix: String?,
    textSize: Float?,
    isAddPaddingBetweenTextAndIcons: Boolean,
) {
    setTextColor(textColor)
    setUpContinuousIconView(text ?: "", R.dimen.sushi_textsize_300, suffix, prefix, textSize, isAddPaddingBetweenTextAndIcons)
}
