/*
 * Payload for a contact next-page action. Gson maps the phone string, two BookCallOut details and
 * the open-now timing from their JSON keys, and each stays null when its key is missing.
 * Implementing ActionData lets the object travel as an action's data.
 */
package com.application.zomato.newRestaurant.models.data.v14

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.restaurantkit.newRestaurant.data.BookCallOut
import com.zomato.restaurantkit.newRestaurant.data.TimingUI
import com.zomato.ui.lib.data.action.ActionData
import java.io.Serializable

class RestaurantContactNextPageData:Serializable,ActionData{
@Expose
@SerializedName("phone_str")
var phone:String?=null
@Expose
@SerializedName("tr_details")
var trDetails:BookCallOut?=null
@Expose
@SerializedName("o2_details")
var o2Details:BookCallOut?=null
@Expose
@SerializedName("open_now")
var openNowDetails:TimingUI?=null}
