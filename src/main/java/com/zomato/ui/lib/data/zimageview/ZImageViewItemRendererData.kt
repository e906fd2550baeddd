/*
 * Wraps one ImageItemData so that an image can be placed in a list as a UniversalRvData item.
 */
package com.zomato.ui.lib.data.zimageview

import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import app.ui.imageitem.ImageItemData

data class ZImageViewItemRendererData(
    val zImageViewItemData: ImageItemData): UniversalRvData
