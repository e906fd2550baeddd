/*
 * Pairs a field key with tag text; as a data class, equality compares both.
 */
package com.library.tonguestun.faworderingsdk.viewrender.ztag

import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

data class FwTagData(
    val filedKey: String,
    val tagData: ZTextData
) : UniversalRvData
