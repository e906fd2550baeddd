/*
 * List item data for a collection card with text, an image, a button title and a deeplink. Every
 * field defaults to empty.
 */
package com.application.zomato.galvotro.rvdata

import com.zomato.ui.lib.utils.rv.data.UniversalRvData

class CollectionRvData(
    val title:String = "",
    val subtitle:String = "",
    val imgUrl:String = "",
    val buttonTitle:String = "",
    val deeplink:String = ""
):UniversalRvData
