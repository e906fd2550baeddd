package com.zomato.android.utils

import androidx.core.content.ContextCompat
import com.library.zomato.ordering.R
import com.zomato.ui.lib.atom.ZIconFontTextView

/**
 * The sheets' round close button: its callers give it a black oval background first, so the
 * cross icon is drawn in white on it.
 */
fun ZIconFontTextView.applyCloseButtonStyle() {
    setTextColor(ContextCompat.getColor(context, R.color.sushi_white))
}
