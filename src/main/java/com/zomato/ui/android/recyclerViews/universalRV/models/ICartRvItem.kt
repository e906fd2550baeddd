/*
 * Declares the contract for cart item rows: stepping and setting the quantity, price and
 * description text, tag images, popup and footer text, stock state, subscription flags, and layout
 * padding and background.
 */
package com.zomato.ui.android.recyclerViews.universalRV.models

import com.zomato.ui.lib.utils.rv.data.UniversalRvData

interface ICartRvItem : UniversalRvData {
	/**
	 * addOne and reduceOne step the quantity by one, while setQuantity assigns it directly;
	 * getMaxQuantity gives the upper bound.
	 */
	fun addOne()
	fun reduceOne()
	fun getMaxQuantity(): Int
	fun getQuantity(): Int
	fun setQuantity(quantity: Int)
	fun canAddToCart(): Boolean
	fun getPreviousPrice(): String?
	fun getCurrentPrice(): String?
	fun isBogoActive(): Boolean
	fun getDescription(): String?
	fun getSubDescription(): String?
	fun isDescriptionExpandable(): Boolean
	fun setDescriptionExpand(isExpandble: Boolean)

	fun getItemTopPadding(): Int
	fun getItemBottomPadding(): Int
	fun getItemStartPadding(): Int
	fun getItemEndPadding(): Int
	fun getItemBackgroundColor(): Int
	/**
	 * Layout values are returned as ints and are read alongside the content getters below.
	 */
	fun isCustomizationAvailable(): Boolean

	fun isSubscriptionItem(): Boolean
	fun isBuySubscriptionItem(): Boolean

  	fun getTagImageUrl(): String?
	fun getTagImagesList(): List<String>?
	fun getTitle(): String?
	fun getSubtitle(): String?
	fun getPopUpTitle(): String?
	fun getPopUpSubtitle(): String?
	fun getOutOfStockText(): String?
	fun getCostVerbose(): String?
	fun getFooterText(): String?
	fun getFooterTextColor(): String?

	fun isOutOfStock(): Boolean
}
