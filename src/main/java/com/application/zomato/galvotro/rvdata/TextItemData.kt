/*
 * Builds a text row for a recycler list from a string and an integer type code. The init block
 * turns the code into a nitro text view type and, for some codes, a color value or vertical
 * padding. It then sets side padding. Codes outside 0 to 11 set no view type here.
 */
package com.application.zomato.galvotro.rvdata

import app.utils.ResourceHelper
import com.zomato.ui.android.R
import com.zomato.ui.android.nitro.item_nitrotextview.NitroTextViewRvData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import java.io.Serializable

open class TextItemData(text: String, type: Int) :
    NitroTextViewRvData(), UniversalRvData, Serializable {

    var identifier: Int = 0

    /**
     * Alpha is assigned after the primary constructor and init block have run, so it overrides
     * whatever they left.
     */
    constructor(text: String, type: Int, alpha: Float) : this(text, type) {
        this.alpha = alpha
    }

    init {
        setText(text)
        // Reset first so only codes 1, 5, 8 and 10 end with a nonzero color.
        textViewColor = 0
        when (type) {
            0 -> setNitroTextViewType(0)
            1 -> {
                setNitroTextViewType(1)
                textViewColor = 3
            }
            2 -> {
                setNitroTextViewType(2)
                val padding16: Int = ResourceHelper.getDimensionPixelOffset2(R.dimen.nitro_side_padding)
                topPadding = padding16
                bottomPadding = padding16
            }
            3 -> setNitroTextViewType(14)
            4 -> setNitroTextViewType(13)
            5 -> {
                setNitroTextViewType(9)
                textViewColor = 1
            }
            6 -> setNitroTextViewType(7)
            7 -> setNitroTextViewType(4)
            8 -> {
                setNitroTextViewType(24)
                textViewColor = 1
            }
            9 -> setNitroTextViewType(5)
            10 -> {
                setNitroTextViewType(31)
                textViewColor = 1
            }
            11 -> setNitroTextViewType(23)
        }
        // Runs after the when, so every code, unmatched ones included, gets the same side padding.
        sidePadding = ResourceHelper.getDimensionPixelOffset2(R.dimen.nitro_side_padding)
    }
}
