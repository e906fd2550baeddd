/*
 * Serializable holder for restaurant metadata and details. The address is read through metaData's
 * location on every access and is null if either is null. The Int fields start at Int.MIN_VALUE.
 */
package com.application.zomato.newRestaurant.models.data.v14

import com.library.zomato.ordering.data.RestaurantMetaData
import java.io.Serializable

class RestaurantMetaDataHolder:Serializable{
val address:String?
get(){
return metaData?.location?.address}
var metaData:RestaurantMetaData?=null
var resId:Int=Int.MIN_VALUE
var resName:String?=null
var rating:Int=Int.MIN_VALUE
var bookmarkCount:Int=Int.MIN_VALUE}
