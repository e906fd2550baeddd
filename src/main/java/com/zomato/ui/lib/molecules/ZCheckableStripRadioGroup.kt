/*
 * Subclass of CheckableStripRadioGroupBase that adds no behaviour, only the three standard view
 * constructors generated by @JvmOverloads.
 */
package com.zomato.ui.lib.molecules

import android.content.Context
import android.util.AttributeSet
import app.ui.library.base.widgets.CheckableStripRadioGroupBase

class ZCheckableStripRadioGroup @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CheckableStripRadioGroupBase(ctx, attrs, defStyleAttr)
