/*
 * List item data holding an image URL and a title.
 */
package com.application.zomato.galvotro.rvdata

import com.zomato.ui.lib.utils.rv.data.UniversalRvData

class BookingSuccessData(val imageUrl:String,val title:String) : UniversalRvData
