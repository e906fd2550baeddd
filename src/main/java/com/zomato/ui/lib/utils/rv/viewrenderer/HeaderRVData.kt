/*
 * Wraps a TextData so a header can be placed in UniversalRvData lists.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import com.zomato.ui.lib.data.text.TextData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

data class HeaderRVData(val data: TextData) : UniversalRvData
