/*
 * Wraps a ZButtonItemData so it can sit in a recycler list as a snippet, and overrides the
 * background color and tracking list properties declared by its supertypes.
 */
package com.zomato.ui.lib.data.zbutton

import com.zomato.ui.lib.data.ColorData
import com.zomato.ui.lib.organisms.BaseSnippetData
import com.zomato.ui.lib.uitracking.TrackingData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

import app.ui.recycler.decor.BackgroundColorItem
import app.ui.recycler.decor.VideoStateData

data class ZButtonItemRendererData(
    val zButtonItemData: ZButtonItemData,
    override var bgColor: ColorData? = null,
    override var trackingDataList: List<TrackingData>? = null
) : BaseSnippetData(), UniversalRvData, BackgroundColorItem, VideoStateData
