/*
 * Holds the image, title and subtitle, spacing, background and id for a counter info row in a
 * universal list; every field is optional and defaults to null.
 */
package com.library.tonguestun.faworderingsdk.cart.rv.items.snippetcounterinfo

import android.graphics.drawable.Drawable
import app.snippet.twotext.MarginData
import app.snippet.twotext.PaddingData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

class SnippetCounterInfoData(
    val counterImageUrl: String? = null,
    val counterTitle: String? = null,
    val counterSubTitle: String? = null,
    val padding: PaddingData? = null,
    val margin: MarginData? = null,
    val background: Drawable? = null,
    val counterId: String? = null,
) : UniversalRvData
