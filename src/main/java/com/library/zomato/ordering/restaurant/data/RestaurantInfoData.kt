/*
 * Bundles the restaurant info block from constructor arguments. Every field is nullable, and only
 * headerData has no default. headerData is the one field that can be reassigned after
 * construction.
 */
package com.library.zomato.ordering.restaurant.data

import com.zomato.ui.lib.data.ColorData
import com.zomato.ui.lib.data.text.TextData
import java.io.Serializable

class RestaurantInfoData(
        var headerData: RestaurantHeaderData?,
        val timingData: TextData? = null,
        val grids: List<RestaurantCoreFeatureItemData>? = null,
        val bgColor: ColorData? = null,
        val o2DdtObject: TextData? = null,
        val o2Runnerobject:TextData? = null) : Serializable
