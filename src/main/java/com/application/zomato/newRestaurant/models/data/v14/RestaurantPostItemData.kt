/*
 * Open base class for post-style section items: Gson maps title, subtitle, date, click action and
 * tags, and each defaults to null. RestaurantEventItemData extends this class, so any change to
 * these constructor parameters also affects that subclass's super call.
 */
package com.application.zomato.newRestaurant.models.data.v14

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.library.garsario.reviews.display.model.RestaurantSectionItem
import com.zomato.ui.lib.data.TagData
import com.zomato.ui.lib.data.action.ActionItemData
import com.zomato.ui.lib.data.text.TextData

open class RestaurantPostItemData(@Expose
@SerializedName("title")
val title:TextData?=null,@Expose
@SerializedName("subtitle")
val subtitle:TextData?=null,@Expose
@SerializedName("date")
val date:TextData?=null,@Expose
@SerializedName("click_action")
val clickAction:ActionItemData?=null,@Expose
@SerializedName("tags")
val tags:List<TagData>?=null):RestaurantSectionItem
