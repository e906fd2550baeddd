/*
 * A generic list of horizontal items with a caller-chosen data type; it reuses ItemDataList
 * storage, and the list itself may be null.
 */
package com.zomato.restaurantkit.newRestaurant.models.kt

import com.zomato.restaurantkit.newRestaurant.models.CustomRestaurantData
import com.zomato.ui.android.mvvm.data.HorizontalRvListItemData

import app.list.data.ItemDataList

open class HorizontalRvData<ITEM : HorizontalRvListItemData>(list: List<ITEM>?, dataType: Int) : ItemDataList<ITEM>(list, dataType), CustomRestaurantData
