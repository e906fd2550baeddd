/*
 * Recycler-view item that pairs optional text with a lambda that animates the ZTextView showing
 * it.
 */
package com.library.zomato.ordering.orderscheduling.data

import com.zomato.ui.lib.atom.ZTextView
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

data class SchedulingTimeSelectorData(

    var textData: ZTextData?,

    var animation: (ZTextView) -> Unit

): UniversalRvData {
}
