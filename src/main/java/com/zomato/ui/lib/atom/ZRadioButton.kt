/*
 * Declares an AppCompatRadioButton subclass whose default style attribute is the library's
 * radioButtonStyle rather than zero.
 */
package com.zomato.ui.lib.atom

import android.content.Context
import android.util.AttributeSet
import com.zomato.sushilib.R
import androidx.appcompat.widget.AppCompatRadioButton as BaseRadioButton

class ZRadioButton @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = R.attr.radioButtonStyle
) : BaseRadioButton(ctx, attrs, defStyle) {



}
