/*
 * Holds the settings for one text view: the text in two forms, colors, left and right icons, a
 * click identifier and action, width and height, and layout configuration. Every property is a
 * mutable var with a default, so the class can be built with no arguments and changed later.
 */
package com.zomato.ui.lib.data.ztextview

import android.view.ViewGroup
import com.zomato.ui.lib.data.IconData
import com.zomato.ui.lib.data.action.ActionItemData
import com.zomato.ui.lib.data.config.LayoutConfigData
import com.zomato.ui.lib.data.text.TextData
import com.zomato.ui.lib.data.text.ZTextData

import java.io.Serializable

/**
 * Because this class is Serializable, serializing an instance needs each non-null nested value to
 * be serializable as well.
 */
data class ZTextViewItemData(
    var textData: ZTextData? = null,
    var text: TextData? = null,
    var textColorAttr: Int = Int.MIN_VALUE,
    var staticColor: Int = Int.MIN_VALUE,
    var drawableLeft: IconData? = null,
    var drawableRight: IconData? = null,
    var itemClickIdentifier: String? = null,
    var action: ActionItemData? =null,
    var widthType: Int? = ViewGroup.LayoutParams.WRAP_CONTENT,
    var heightType: Int? = ViewGroup.LayoutParams.WRAP_CONTENT,
    var layoutConfigData: LayoutConfigData = LayoutConfigData(),
    var resolvedColor: Int = Int.MIN_VALUE) : Serializable
