/*
 * Declares the contract for a row made of two NitroTextViewRvData items, with its background
 * colour and its padding on each side.
 */
package com.zomato.ui.android.recyclerViews.universalRV.models

import com.zomato.ui.android.nitro.item_nitrotextview.NitroTextViewRvData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

interface IDualTextRvData: UniversalRvData {
	val data1: NitroTextViewRvData
	val data2: NitroTextViewRvData

	fun getItemBackgroundColor(): Int
	fun getItemBottomPadding(): Int
	fun getItemEndPadding(): Int
	fun getItemStartPadding(): Int
	fun getItemTopPadding(): Int
}
