/*
 * Carries a title, button label and untyped key for one row.
 */
package com.library.tonguestun.faworderingsdk.viewrender.snippetextbutton

import com.zomato.ui.lib.utils.rv.data.UniversalRvData

class SnippetTextButtonData(
    val title: String?,
    val buttonText: String?,
    val key: Any?
):UniversalRvData
