/*
 * Carries rows to add to an adapter, with an optional origin row.
 */
package com.library.zomato.ordering.crystalrevolution.data

import com.zomato.ui.lib.utils.rv.data.UniversalRvData

data class AddItemToAdapterData(val dataList: List<UniversalRvData>, val originData: UniversalRvData?)
