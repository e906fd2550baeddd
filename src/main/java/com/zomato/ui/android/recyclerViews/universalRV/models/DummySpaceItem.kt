/*
 * Provides an empty spacer row with a configurable height and background and no padding.
 */
package com.zomato.ui.android.recyclerViews.universalRV.models

import com.zomato.ui.android.R
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

import app.utils.ResourceHelper

/**
 * The default height is read from a dimension resource at construction, and the background is a
 * transparent colour resource id.
 */
class DummySpaceItem (val height: Int = ResourceHelper.getDimensionPixelOffset(R.dimen.nitro_dummy_bottom_space), val backgroundColor: Int = R.color.color_transparent) : UniversalRvData {

	fun getItemBackgroundColor() = backgroundColor
	fun getItemEndPadding() = 0
	fun getItemStartPadding() = 0
	fun getItemTopPadding() = 0
	fun getItemBottomPadding() = 0
}
