/*
 * Section of IconLabelModel items built on RestaurantSectionMultipleItemData, with an added
 * Gson-mapped "title" text whose internal visibility keeps access within this module.
 */
package com.application.zomato.newRestaurant.models.data.v14

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.library.zomato.ordering.restaurant.data.RestaurantSectionMultipleItemData
import com.zomato.ui.lib.data.text.TextData

class RestaurantIconLabelListModel:RestaurantSectionMultipleItemData<IconLabelModel>(){
@Expose
@SerializedName("title")
internal var title:TextData?=null}
