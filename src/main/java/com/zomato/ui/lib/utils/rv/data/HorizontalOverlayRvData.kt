/*
 * Bundles a background layout model with a horizontal list of items and an optional list type. It
 * also exposes a background colour and a mutable position.
 */
package com.zomato.ui.lib.utils.rv.data

import com.zomato.ui.lib.data.ColorData
import app.ui.recycler.decor.BackgroundColorItem
import app.snippet.bglayout.BGLayoutModel
import app.ui.snippet.listener.PositionAware

/**
 * position holds Int.MIN_VALUE until a caller assigns it through PositionAware.
 */
class HorizontalOverlayRvData(
    var bgLayoutModel: BGLayoutModel?,
    var horizontalListItems: List<UniversalRvData>?,
    override var bgColor: ColorData? = null,
    var listType: String? = null,
    override var position: Int = Int.MIN_VALUE,
) : UniversalRvData, BackgroundColorItem, PositionAware
