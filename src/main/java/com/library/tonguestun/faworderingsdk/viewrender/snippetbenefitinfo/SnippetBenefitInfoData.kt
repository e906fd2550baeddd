/*
 * Holds the immutable content of one benefit-info list row: title and description text, an image
 * URL, a background drawable, padding and margin.
 */
package com.library.tonguestun.faworderingsdk.viewrender.snippetbenefitinfo

import android.graphics.drawable.Drawable

import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

import app.snippet.twotext.MarginData
import app.snippet.twotext.PaddingData

/**
 * Every parameter defaults to null, so callers pass only the parts a row needs.
 */
class SnippetBenefitInfoData(val title: ZTextData? = null,
                             val imageUrl: String? = null,
                             val description: ZTextData? = null,
                             val background: Drawable? = null,
                             val padding: PaddingData? = null,
                             val margin: MarginData? = null
):UniversalRvData
