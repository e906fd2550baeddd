package com.zomato.ui.lib.data.text

import android.content.Context
import androidx.core.content.ContextCompat
import com.zomato.ui.lib.data.ColorData
import com.zomato.ui.lib.utils.getColorFromAttr
import com.zomato.ui.lib.utils.getColorFromDataWithTransparency
import com.zomato.ui.lib.utils.getDefaultColor
import java.io.Serializable

/**
 * Int.MIN_VALUE marks an unset attribute or resource.
 */
class ZColorData private constructor(private val colorRes : Int, private val colorAttr : Int, val colorData: ColorData? = null) : Serializable {

    fun getColor(context: Context): Int {
        return getColor(context, getDefaultColor(context))
    }

    fun getColor(context: Context, defaultColor : Int): Int {
        // Priority is colorData, then theme attribute, then color resource; the first one present
        // wins even if the others are also set.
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
        // A null lookup, including no source at all, falls back to defaultColor.
        return colorData ?: defaultColor
    }

    companion object {

        /**
         * Leaving both ints at Int.MIN_VALUE and data null makes getColor always return the
         * default.
         */
        fun create(
            data: ColorData?,
            colorAttr: Int = Int.MIN_VALUE,
            colorRes: Int = Int.MIN_VALUE
        ): ZColorData {
            return ZColorData(colorRes, colorAttr, data)
        }
    }
}
