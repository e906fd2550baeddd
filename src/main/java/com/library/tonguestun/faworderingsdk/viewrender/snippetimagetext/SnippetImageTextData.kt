/*
 * Holds one image-and-title row: optional title text, image URL, background drawable and padding,
 * each defaulting to null.
 */
package com.library.tonguestun.faworderingsdk.viewrender.snippetimagetext

import android.graphics.drawable.Drawable

import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

import app.snippet.twotext.PaddingData

class SnippetImageTextData(
    val title: ZTextData? = null,
    val imageUrl: String? = null,
    val background: Drawable? = null,
    val padding: PaddingData? = null
):UniversalRvData
