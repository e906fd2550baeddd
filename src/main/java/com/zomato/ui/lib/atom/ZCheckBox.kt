/*
 * Binds ZCheckboxData to a checkbox: it sets the label text, colour and size, the checked state
 * and a bold or normal style. A null data leaves everything unchanged, and the last non-null data
 * is kept in currentData.
 */
package com.zomato.ui.lib.atom

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import com.zomato.sushilib.R
import androidx.appcompat.widget.AppCompatCheckBox as SushiCheckBox
import com.zomato.ui.lib.data.checkbox.ZCheckboxData

class ZCheckBox @JvmOverloads constructor(
    private val ctx: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = R.attr.checkboxStyle
) : SushiCheckBox(ctx, attributeSet, defStyleAttr) {

    var currentData: ZCheckboxData? = null

    fun setCheckBoxData(
        data: ZCheckboxData?
    ) {
        if (data == null) {
            return
        }

        currentData = data
        text = data.getText().text
        this.setTextColor(data.getText().getTextColor(ctx))
        // The text size comes from the data's text type only when getApplyFontSize is true. If
        // that flag is false or the type is null, type 13 is used, and ZTextView maps the type to
        // a dimension resource in pixels.
        this.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            resources.getDimension(
                ZTextView.getTextSizeResource(
                    if (data.getApplyFontSize()) data.getText().type
                        ?: 13
                    else 13
                )
            )
        )
        isChecked = data.isChecked()

        // The style is always set one way or the other, so a view that is bound again does not
        // keep bold from earlier data.
        if (data.getMakeTextStyleBold()) {
            setTypeface(typeface, Typeface.BOLD)
        } else {
            setTypeface(typeface, Typeface.NORMAL)
        }
    }
}
