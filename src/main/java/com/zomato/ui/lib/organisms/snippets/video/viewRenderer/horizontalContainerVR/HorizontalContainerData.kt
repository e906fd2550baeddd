/*
 * List item data that holds a nullable list of nested row items and a nullable background color,
 * both reassignable.
 */
package com.zomato.ui.lib.organisms.snippets.video.viewRenderer.horizontalContainerVR

import app.ui.recycler.decor.BackgroundColorItem
import com.zomato.ui.lib.data.ColorData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

class HorizontalContainerData(
    var horizontalListItems: List<UniversalRvData>?,
    override var bgColor: ColorData?
) : UniversalRvData, BackgroundColorItem
