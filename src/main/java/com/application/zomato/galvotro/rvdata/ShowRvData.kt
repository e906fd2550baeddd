/*
 * List item data for a show with a title, time text, a description and an image URL.
 */
package com.application.zomato.galvotro.rvdata

import com.zomato.ui.lib.utils.rv.data.UniversalRvData

class ShowRvData(
                 val title: String,
                 val timeText:String,
                 val desc:String,
                 val imgUrl:String
    ) :UniversalRvData
