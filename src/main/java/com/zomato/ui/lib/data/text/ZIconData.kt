/*
 * Builds an icon model holding its glyph string, size and colour from optional server IconData
 * plus caller fallbacks. create chooses the code, size and colour sources. The getColor overloads
 * then resolve the colour through the wrapped ZColorData with a Context.
 */
package com.zomato.ui.lib.data.text

import android.content.Context
import android.text.TextUtils
import com.zomato.ui.lib.data.IconData
import f.j.b.f.h.a.um
import java.io.Serializable

class ZIconData private constructor(
    val icon: String?,
    val size: Int?,
    private val textColorData: ZColorData,
    ) : Serializable {

    fun getColor(context: Context): Int {
        return textColorData.getColor(context)
    }

    fun getColor(context: Context, defaultColor: Int): Int {
        return textColorData.getColor(context, defaultColor)
    }

    companion object {

        fun create(
            data: IconData? = null,
            iconCode: String? = null,
            colorAttr: Int = Int.MIN_VALUE,
            colorRes: Int = Int.MIN_VALUE,
            size: Int? = null,
            fontIcon: String? = null,
            iconFont: String? = null,
            defaultColor: Int? = null,
            iconColorResId: Int? = null,
            defaultColorToken: Int? = null,
            colorResId: Int? = null
        ): ZIconData {
            // Merges the three alias parameters; the first non-null one wins.
            val iconCode = iconCode ?: fontIcon ?: iconFont

            // The icon data's code wins over the fallback code
            val iconString = when {
                // An empty or null data code gives way to the fallback code. If both are empty,
                // icon becomes an empty string, never null.
                TextUtils.isEmpty(data?.code) -> {
                    if (TextUtils.isEmpty(iconCode)) {
                        ""
                    } else {
                        um.J2(iconCode)
                    }
                }
                else -> {
                    um.J2(data?.code)
                }
            }

            // The four fallback colour aliases collapse to the first non-null one, which
            // ZColorData.create then routes by resource type, behind data?.color and the explicit
            // attribute and resource.
            return ZIconData(
                icon = iconString,
                size = when {
                    // A size from data wins over the size argument even when it is zero; only null
                    // falls back.
                    data?.size != null -> {
                        data.size
                    }
                    else -> size
                },
                textColorData = ZColorData.create(data?.color, colorAttr, colorRes, defaultColor = defaultColor ?: iconColorResId ?: defaultColorToken ?: colorResId)
            )

        }
    }
}
