/*
 * Wraps a list of recycler row items in one Serializable object.
 */
package com.application.zomato.newRestaurant.obp

import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import java.io.Serializable

data class ResOBPRecyclerviewWrapper(val recyclerViewList: List<UniversalRvData>) : Serializable
