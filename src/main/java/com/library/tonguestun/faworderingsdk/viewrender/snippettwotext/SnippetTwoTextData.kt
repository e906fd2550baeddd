/*
 * Carries title and subtitle text, each with a gravity that defaults to Gravity.START, plus an
 * optional background drawable and padding, and reports a fixed view type through
 * RecyclerViewItemTypes.
 */
package com.library.tonguestun.faworderingsdk.viewrender.snippettwotext

import android.graphics.drawable.Drawable
import android.view.Gravity
import app.snippet.twotext.PaddingData
import com.library.tonguestun.faworderingsdk.recyclerview.RecyclerViewItemTypes
import com.zomato.ui.lib.data.text.ZTextData

class SnippetTwoTextData(val title: ZTextData? = null,
                         val titleGravity: Int = Gravity.START,
                         val subTitle: ZTextData? = null,
                         val subTitleGravity: Int = Gravity.START,
                         val background: Drawable? = null,
                         val padding: PaddingData? = null) : RecyclerViewItemTypes {

    override fun getType(): Int {
            // This constant is the type the list uses to pick a view holder;
            // SnippetSimpleTextWithIconData returns the same number.
            return 43950
    }
}
