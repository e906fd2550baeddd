/*
 * List item for a toggleable rating tag: fixed title and optional id, with a checked state that
 * can change.
 */
package com.library.tonguestun.faworderingsdk.orderrating.rv.toggletags

import com.zomato.ui.lib.utils.rv.data.UniversalRvData

class RatingTagData(title: String, isChecked: Boolean, id: String? = null): UniversalRvData {
    val title: String = title
    val id: String? = id
    var isChecked: Boolean = isChecked
}
