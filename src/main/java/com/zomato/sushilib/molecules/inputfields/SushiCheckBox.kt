package com.zomato.sushilib.molecules.inputfields

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatCheckBox

/**
 * The design kit's check box (the one the cart layouts name). A tap's check change can be refused:
 * the allowed-listener is asked with the state the tap would set, and a false answer keeps the
 * current state, so the tap only reaches the click listener. Changes set in code always apply.
 */
open class SushiCheckBox @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = androidx.appcompat.R.attr.checkboxStyle
) : AppCompatCheckBox(context, attrs, defStyleAttr) {

    private var checkChangeAllowedListener: ((Boolean) -> Boolean)? = null

    fun setCheckChangeAllowedListener(listener: ((Boolean) -> Boolean)?) {
        checkChangeAllowedListener = listener
    }

    override fun toggle() {
        if (checkChangeAllowedListener?.invoke(!isChecked) == false) return
        super.toggle()
    }
}
