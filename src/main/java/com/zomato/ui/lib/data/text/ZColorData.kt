/*
 * Resolves a display colour from one of three sources, checked in this order: server ColorData,
 * then a theme attribute, then a colour resource. Int.MIN_VALUE marks an unset attribute or
 * resource slot. create fills the slots and routes loose fallback ids by their resource type.
 * getColor walks the slots with a Context and falls back to a default colour when none is set.
 */
package com.zomato.ui.lib.data.text

import android.content.Context
import androidx.core.content.ContextCompat
import com.zomato.ui.lib.data.ColorData
import com.zomato.ui.lib.utils.getColorFromAttr
import com.zomato.ui.lib.utils.getColorFromDataWithTransparency
import com.zomato.ui.lib.utils.getDefaultColor
import java.io.Serializable

class ZColorData private constructor(private val colorRes : Int, private val colorAttr : Int, val colorData: ColorData? = null) : Serializable {

    /**
     * Uses getDefaultColor(context) as the final fallback.
     */
    fun getColor(context: Context): Int {
        return getColor(context, getDefaultColor(context))
    }

    /**
     * Example: with colorData null, colorAttr unset and colorRes set, the resource colour is
     * returned. With all three unset, defaultColor is returned.
     */
    fun getColor(context: Context, defaultColor : Int): Int {
        val colorData = when {
            colorData != null -> {
                getColorFromDataWithTransparency(context, colorData)
            }
            colorAttr != Int.MIN_VALUE -> {
                getColorFromAttr(context, colorAttr)
            }

            colorRes != Int.MIN_VALUE -> {
                ContextCompat.getColor(context, colorRes)
            }

            else -> {
                null
            }
        }
        return colorData ?: defaultColor
    }

    companion object {

        @JvmOverloads
        fun create(
            data: ColorData? = null,
            colorAttr: Int = Int.MIN_VALUE,
            colorRes: Int = Int.MIN_VALUE,
            defaultColor: Int? = null,
            color: Int? = null,
            defaultColorRes: Int? = null,
            hex: Int? = null,
            colorResId: Int? = null,
            defValue: Int? = null,
            defaultColorId: Int? = null,
            hexColor: Int? = null,
            fallBackColorRes: Int? = null
        ): ZColorData {
            // Callers name the fallback colour in several ways; a theme attribute (resource type
            // 1) fills the attribute slot, any other resource the colour resource slot.
            var attr = colorAttr
            var res = colorRes
            // Candidates are scanned in parameter order. Only the first attribute and the first
            // resource are kept, and only into a slot that is still empty, so an explicit
            // colorAttr or colorRes is never replaced.
            for (value in listOf(defaultColor, color, defaultColorRes, hex, colorResId, defValue, defaultColorId, hexColor, fallBackColorRes)) {
                if (value == null || value == Int.MIN_VALUE) continue
                // Example: 0x7F010005 shifted right by 16 gives 0x7F01, which masks to 0x01, so it
                // fills the attribute slot. 0x7F060012 gives 0x06, so it fills the resource slot
                // instead.
                if (isAttr(value)) {
                    if (attr == Int.MIN_VALUE) attr = value
                } else if (res == Int.MIN_VALUE) {
                    res = value
                }
            }
            // The constructor takes the resource, then the attribute, then the data.
            return ZColorData(res, attr, data)
        }

        /**
         * Theme attributes are resource type 1 (the first type aapt writes).
         */
        fun isAttr(value: Int): Boolean = ((value ushr 16) and 0xFF) == 1
    }
}
