/*
 * Describes a list row with one text on the left and one on the right, plus optional background,
 * padding, letter spacing, key, right text weight and snippet type.
 */
package com.library.tonguestun.faworderingsdk.viewrender.singletextleftright

import android.view.Gravity
import app.snippet.twotext.PaddingData
import com.zomato.ui.lib.data.ColorData
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

/**
 * By default the left text sits at START and the right text at END. Every other field is optional
 * and null by default.
 */
class SnippetLeftRightTextData(
    val leftText: ZTextData? = null,
    val leftTextGravity: Int = Gravity.START,
    val rightText: ZTextData? = null,
    val rightTextGravity: Int = Gravity.END,
    val background: ColorData? = null,
    val padding: PaddingData? = null,
    val leftTextLetterSpacing: Float? = null,
    val key: Any? = null,
    val rightTextWeight: Float? = null,
    val snippetType: String? = null
) : UniversalRvData
