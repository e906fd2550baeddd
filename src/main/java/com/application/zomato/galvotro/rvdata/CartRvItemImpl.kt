/*
 * Cart-row model that answers every ICartRvItem query from its constructor values. Most optional
 * features, such as subscriptions, BOGO, customization and descriptions, return fixed false or
 * empty values. Only quantity is mutable, and it changes through addOne, reduceOne or setQuantity.
 * Stock state comes from soldOut and maxQuantity together.
 */
package com.application.zomato.galvotro.rvdata

import app.utils.ResourceAccessor
import com.application.zomato.galvotro.R
import com.zomato.ui.android.recyclerViews.universalRV.models.ICartRvItem

/**
 * resourceManager is used only to load the sold-out label. sidePadding supplies both the start and
 * end padding.
 */
class CartRvItemImpl(
    val itemId: Int,
    private val title: String,
    private var quantity:Int,
    private val maxQuantity:Int,
    private val currentPrice: Double,
    private val imageUrl :String,
    private val currentPriceVerbose:String,
    private val previousPriceVerbose:String = "",
    private val costVerbose:String = "",
    private val popUpTitle:String = "",
    private val popUpSubtitle:String = "",
    private val soldOut:Boolean = false,
    private val stepperBlockerText: String = "",
    private val resourceManager: ResourceAccessor,
    private val topPadding:Int=0,
    private val bottomPadding:Int=0,
    private val sidePadding:Int=0
) :ICartRvItem{
    override fun canAddToCart(): Boolean {
        return true
    }

    override fun getCostVerbose(): String {
        return costVerbose
    }

    override fun getCurrentPrice(): String {
        return currentPriceVerbose
    }

    override fun getDescription(): String {
        return ""
    }

    override fun getFooterText(): String {
        return ""
    }

    /**
     * Returns an empty string rather than null, even though the return type allows null.
     */
    override fun getFooterTextColor(): String? {
        return ""
    }

    /**
     * Returns a color resource id, not a resolved color value.
     */
    override fun getItemBackgroundColor(): Int {
        return R.color.color_white
    }

    override fun getItemBottomPadding(): Int {
        return bottomPadding
    }

    override fun getItemEndPadding(): Int {
        return sidePadding
    }

    override fun getItemStartPadding(): Int {
        return sidePadding
    }

    override fun getItemTopPadding():Int {
        return topPadding
    }

    override fun getMaxQuantity(): Int {
        return maxQuantity
    }

    /**
     * soldOut is checked first, so it wins over the quantity rule. With soldOut false and
     * maxQuantity 0, the result is stepperBlockerText. With maxQuantity 5 and soldOut false, the
     * result is an empty string.
     */
    override fun getOutOfStockText(): String? {
        return if (soldOut) {
            resourceManager.getString(R.string.sold_out)
        } else if (maxQuantity <= 0) {
            stepperBlockerText
        }else{
            ""
        }
    }

    override fun getPopUpSubtitle(): String {
        return popUpSubtitle
    }

    override fun getPopUpTitle(): String {
        return popUpTitle
    }

    override fun getPreviousPrice(): String {
        return previousPriceVerbose
    }

    override fun getQuantity(): Int {
        return quantity
    }

    override fun getSubDescription(): String {
        return ""
    }

    override fun getSubtitle(): String {
        return ""
    }

    override fun getTagImageUrl(): String {
        return imageUrl
    }

    override fun getTagImagesList(): MutableList<String> {
        return mutableListOf()
    }

    override fun getTitle(): String {
        return title
    }

    override fun isBogoActive(): Boolean {
        return false
    }

    override fun isBuySubscriptionItem(): Boolean {
        return false
    }

    override fun isCustomizationAvailable(): Boolean {
        return false;
    }

    override fun isDescriptionExpandable(): Boolean {
        return false
    }

    /**
     * Uses the same two conditions as getOutOfStockText. Keep both methods in step, or the flag
     * and the label will disagree.
     */
    override fun isOutOfStock(): Boolean {
        return maxQuantity <= 0 || soldOut
    }

    override fun isSubscriptionItem(): Boolean {
        return false
    }

    override fun setDescriptionExpand(p0: Boolean) {

    }

    /**
     * Increments stop at maxQuantity: with quantity 3 and maxQuantity 3, quantity stays 3. If
     * maxQuantity is 0 or less, quantity never rises.
     */
    override fun addOne() {
        if(quantity<maxQuantity) quantity++
    }

    /**
     * Decrements stop at 0, so quantity never goes negative through this method.
     */
    override fun reduceOne() {
        if(quantity>0) quantity--
    }

    /**
     * Writes the value as given, with none of the bounds that addOne and reduceOne apply.
     */
    override fun setQuantity(quantity: Int) {
        this.quantity = quantity
    }
}
