/*
 * Defines a serializable separator row with a type, padding, colour data, id and inactive flag,
 * and supplies the Inactivable, SpacingConfigurationHolder and Identifiable properties.
 */
package com.zomato.ui.android.recyclerViews.universalRV.models

import com.zomato.ui.android.R
import com.zomato.ui.lib.data.ColorData
import com.zomato.ui.lib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.lib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

import app.ui.rv.data.Inactivable
import app.ui.snippet.listener.Identifiable
import app.utils.ResourceHelper

import java.io.Serializable

/**
 * backgroundColor defaults to a white colour resource id and is exposed only through the open
 * getItemBackgroundColor.
 */
open class SeparatorItemData(private val backgroundColor: Int = R.color.color_white) : UniversalRvData, Serializable,
	Inactivable, SpacingConfigurationHolder, Identifiable {
	var separatorType = 0
	var topPadding = 0
	var bottomPadding = 0
	/**
	 * Read from a dimension resource when the instance is constructed.
	 */
	var sidePadding = ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side)
	override var spacingConfiguration: SpacingConfiguration? = null
	var bgColorData: ColorData? = null
	override var id: String? = null
	override var isInactive: Boolean=false
	open fun getItemBackgroundColor() = backgroundColor
	/**
	 * These open getters return 0 whatever topPadding and bottomPadding hold, and subclasses may
	 * override them.
	 */
	open fun getItemEndPadding() = 0
	open fun getItemStartPadding() = 0
	open fun getItemTopPadding() = 0
	open fun getItemBottomPadding() = 0
}
