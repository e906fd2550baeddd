/*
 * Holds data for a list row with a title, optional left and right icons, a right-side text, and
 * background, padding and margin settings. contentId and key are typed Any? and are not read here.
 * The view type comes from getType.
 */
package com.library.tonguestun.faworderingsdk.viewrender.textwithtwoicon

import app.snippet.twotext.MarginData
import app.snippet.twotext.PaddingData
import app.snippet.twotext.ViewBackgroundData
import com.library.tonguestun.faworderingsdk.recyclerview.RecyclerViewItemTypes
import com.zomato.ui.lib.data.IconData
import com.zomato.ui.lib.data.text.ZTextData

class SnippetSimpleTextWithIconData(val leftIcon: IconData? = null,
                                    val title: ZTextData? = null,
                                    val rightIcon: IconData? = null,
                                    val rightText: String? = null,
                                    val background: ViewBackgroundData? = null,
                                    val padding: PaddingData? = null,
                                    val margin: MarginData? = null,
                                    val contentId: Any? = null,
                                    val key : Any? = null) : RecyclerViewItemTypes {

    override fun getType(): Int {
            // This is the same constant that SnippetTwoTextData returns, so any adapter that
            // dispatches only on getType treats both classes as one view type.
            return 43950
    }
}
