/*
 * Carries rows to insert into an adapter from position onward, as one Serializable value.
 */
package com.library.zomato.ordering.crystalrevolution.data

import com.zomato.ui.lib.utils.rv.data.UniversalRvData

import java.io.Serializable

data class AddItemToAdapterAtPositionData(val dataList: List<UniversalRvData>, val position: Int): Serializable
