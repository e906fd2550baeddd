/*
 * Two Serializable events, one adding and one removing an adapter item, each with an optional
 * RVType; because the class is sealed, a when over it must handle both.
 */
package com.library.zomato.ordering.crystalrevolutionNew.data

import app.ui.rv.data.RemoveItemFromAdapterData
import com.library.zomato.ordering.crystalrevolution.data.AddItemToAdapterAtPositionData
import com.library.zomato.ordering.crystalrevolution.util.RVType

import java.io.Serializable

sealed class AdapterEventData : Serializable {
    /**
     * rvType defaults to null when the caller names no list type.
     */
    class AddItemToAdapterEventData(val data: AddItemToAdapterAtPositionData, val rvType: RVType? = null) : AdapterEventData()
    class RemoveItemFromAdapterEventData(val data: RemoveItemFromAdapterData, val rvType: RVType? = null) : AdapterEventData()
}
