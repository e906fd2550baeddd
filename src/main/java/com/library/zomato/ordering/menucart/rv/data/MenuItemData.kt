/*
 * Turns one ZMenuItem and a set of screen flags into the row model a menu list renders: display
 * fields are copied, and the offer tag, struck-through price, shown price and save text are
 * derived. Kotlin runs the property initializers and init blocks from top to bottom, so the offer
 * tag is worked out before the price init block, and a field set in an init block holds its
 * declared default until that block runs. The private helpers read the item's offer data and
 * CartMessageHelper's effective price. The companion's first factory chooses the concrete class
 * from the item's media, and its second factory always builds the recommended variant.
 */
package com.library.zomato.ordering.menucart.rv.data

import com.library.zomato.ordering.R
import com.library.zomato.ordering.data.AbsoluteOffer
import com.library.zomato.ordering.data.BaseOfferData
import com.library.zomato.ordering.data.FlatRateOffer
import com.library.zomato.ordering.data.FoodTag
import com.library.zomato.ordering.data.MembershipData
import com.library.zomato.ordering.data.MenuItemColorConfig
import com.library.zomato.ordering.data.PreviousRatingData
import com.library.zomato.ordering.data.ZMenuItem
import com.zomato.ui.android.restaurantCarousel.Media
import com.zomato.ui.lib.data.TagData
import com.zomato.ui.lib.data.text.StepperObject
import com.zomato.ui.lib.data.text.TextData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

import app.menu.curation.CartMessageHelper
import app.utils.CollectionUtils
import app.utils.ResourceHelper
import app.common.OrderGroundUtils as ListUtils

/**
 * Open; the factory below returns the image, carousel and recommended variants as this type.
 * Besides menuItem, most constructor parameters are copied into same-named properties, while
 * currency, showCurrencySymbol and the three hide flags steer the derived price, offer and gold
 * fields.
 */
open class MenuItemData(
    menuItem: ZMenuItem,
    leftImages: List<FoodTag>?,
    tertiaryPillTagsImages: List<FoodTag>?,
    currency: String,
    showCurrencySymbol: Boolean,
    count: Int,
    imageExpandable: Boolean,
    stepperEnabled: Boolean,
    hideDiscountPricing: Boolean,
    hideSavePrice: Boolean,
    hideGoldOffer: Boolean,
    rank: Int,
    menuName: String,
    menuId: String?,
    categoryName: String?,
    categoryId: String?,
    previousRatingData: PreviousRatingData? = null,
    isRecommendedItem: Boolean,
    minLines: Int,
    val hasDetailPage: Boolean,
    disablePopupMessage: String?,
    tags: List<TagData>? = null,
    menuItemColorConfig: MenuItemColorConfig? = null,
    var showSeparator: Boolean = true,
    var addBorderDecoration: Boolean = false,
    var secondarytagSlugs: List<String>? = null
) : UniversalRvData {

    // Set defaults
    var descriptionExpanded: Boolean = false
    /**
     * Starts as false and is replaced by CartMessageHelper.isComboBox in the init block just
     * below, which runs after these defaults.
     */
    var isBoxCombo: Boolean? = false
    var stepperType: Int = 1
    var trackingDishType: String? = ""
    var positionInRail: Int? = -1

    // Continue initializing from item
    init {
        isBoxCombo = CartMessageHelper.isComboBox(menuItem)
    }

    val id: String = ListUtils.orEmpty(menuItem.id)

    // Display name
    val name: String = menuItem.name

    var desc: String = ListUtils.orEmpty(menuItem.desc)
    var header: String = ListUtils.orEmpty(menuItem.subText)

    var fbSlug: String = menuItem.fbSlug
    var tagSlugs: List<String>? = menuItem.tagSlugs

    var type: String = menuItem.type ?: ""
    var itemType: String = menuItem.itemType ?: ""
    /**
     * An item with any groups counts as customizable; a null or empty groups list gives false.
     */
    var customizable: Boolean = !CollectionUtils.isNullOrEmpty(menuItem.groups)
    /**
     * With no dish rating, the rating is 0.0.
     */
    val rating: Double = menuItem.getzMenuDishRating()?.value ?: 0.0
    val ratingCount: String = ListUtils.orEmpty(menuItem.getzMenuDishRating()?.totalRatings)
    var count: Int = count
    val imageUrl: String = ListUtils.orEmpty(menuItem.imageUrl)
    val leftImages: List<FoodTag>? = leftImages
    val tertiaryPillTagsImages: List<FoodTag>? = tertiaryPillTagsImages
    /**
     * Declared ahead of the price init block. getOfferDisplayString may set
     * shouldStrikeoffOriginal to false, and getUnitPrice reads that flag, so moving this line
     * after the block would change unitPrice and discountPrice. Hidden discount pricing and
     * membership items get no tag.
     */
    val discountTag: TextData? =
        if (!hideDiscountPricing && menuItem.itemType != "membership") getOfferDisplayString(menuItem) else null
    val price: Double = menuItem.minPrice
    var unitPrice: String
    var discountPrice: String

    init {
        // Base price text, which discountPrice falls back to in the hidden and membership cases.
        val priceText = CartMessageHelper.getMenuItemPriceText(menuItem, currency, showCurrencySymbol)
        // Effective price text, empty when it is negative or equal to the base price
        val effectivePriceText = if (!menuItem.isPlan && menuItem.minPrice > 0)
            // Plans and items whose minPrice is 0 or less get an empty text. For example, minPrice
            // 200 with an effective price of 150 gives the formatted 150, and an effective price
            // of 200 gives empty.
            CartMessageHelper.getEffectivePrice(menuItem, menuItem.minPrice)
                .takeIf { it >= 0 && it != menuItem.minPrice }
                ?.let { price ->
                    CartMessageHelper.formatCurrencyAmount(
                        price,
                        currency,
                        showCurrencySymbol
                    )
                } ?: ""
        else ""
        // Ends up as the base price text to strike through, or empty. It is empty when discount
        // pricing is hidden or the item is a membership.
        unitPrice =
            if (!hideDiscountPricing && menuItem.itemType != "membership") getUnitPrice(
                menuItem,
                priceText,
                effectivePriceText
            ) else ""
        // See getDiscountPrice for the three outcomes. With discount pricing hidden, or for a
        // membership item, the plain base text is shown instead.
        discountPrice =
            if (!hideDiscountPricing && menuItem.itemType != "membership") getDiscountPrice(
                menuItem,
                priceText,
                effectivePriceText
            ) else priceText
    }

    /**
     * Built whenever the effective price is above zero; hideSavePrice gives an empty string.
     */
    val savePrice: String = if (!hideSavePrice) {
        val effectivePrice = CartMessageHelper.getEffectivePrice(menuItem, menuItem.minPrice)
        if (effectivePrice > 0) {
            // Combo boxes measure savings from displayItemPrice, other items from minPrice. For
            // example, minPrice 300 with an effective price of 240 saves 60, shown after the save
            // string resource.
            val savedAmount = (if (CartMessageHelper.isComboBox(menuItem)) menuItem.displayItemPrice else menuItem.minPrice) - effectivePrice
            "${ResourceHelper.getString(R.string.save)} ${CartMessageHelper.formatCurrencyAmount(savedAmount, currency, showCurrencySymbol)}"
        } else ""
    } else ""
    val showImage: Boolean = true
    var imageExpanded: Boolean = menuItem.isImageExpanded
    val imageTags: List<String> = menuItem.tagImagesList
    val textTags: List<TagData> = tags ?: emptyList()
    /**
     * Counts as out of stock only when the stepper is enabled; a hidden item without a stepper
     * stays false.
     */
    var outOfStock: Boolean = !menuItem.getIsVisible() && stepperEnabled
    /**
     * Set only when gold or save pricing is hidden and isGoldApplicable is exactly false.
     */
    var notApplicableOnGold: Boolean = (hideGoldOffer || hideSavePrice) && menuItem.isGoldApplicable == false
    val imageExpandable: Boolean = imageExpandable
    val stepperEnabled: Boolean = stepperEnabled
    /**
     * A maxQuantity of 0 is read as no limit and becomes Integer.MAX_VALUE.
     */
    val maxQuantity: Int = if (menuItem.maxQuantity != 0) menuItem.maxQuantity else Integer.MAX_VALUE
    val menuName: String = menuName
    val menuId: String? = menuId
    val categoryId: String? = categoryId
    val categoryName: String? = categoryName
    val rank: Int = rank
    val previousRatingData: PreviousRatingData? = previousRatingData
    var isRecommendedItem: Boolean = isRecommendedItem
    var minLines: Int = minLines

    init {
        trackingDishType = menuItem.trackingDishType
    }

    var imageTag: TagData? = menuItem.imageTag
    /**
     * An item without food legends gets a new empty list rather than null.
     */
    val foodTags: List<FoodTag> = menuItem.foodLegends?.foodTags
        ?: ArrayList()
    var disablePopupMessage: String? = disablePopupMessage
    var trackingMetadata: String? = menuItem.trackingMetadata
    var menuItemColorConfig: MenuItemColorConfig? = menuItemColorConfig
    var media: ArrayList<Media>? = menuItem.media
    var stepper: StepperObject? = menuItem.stepper
    var membershipData: MembershipData? = menuItem.membershipData


    /**
     * Builds the offer tag by filling the @@ placeholder in the offer's display title; apply sets
     * the new text on the title that getDisplayTitle returns. Offers of any other type, and
     * absolute-offer titles without the placeholder, get the display title unchanged from the last
     * line.
     */
    private fun getOfferDisplayString(item: ZMenuItem): TextData? {
        val offerData = item.getOfferData()
        if (offerData is FlatRateOffer) {
            // For a flat-rate offer the shown value is what the item costs above value, e.g.
            // minPrice 250 and value 199 give 51; a minPrice at or below value gives 0.
            val discountValue = if (item.minPrice >= (offerData.value ?: 0)) item.minPrice - (offerData.value ?: 0) else 0.0
            // The value is cut to an Int, so 51.5 shows as 51. A result of zero yields no tag.
            return if (discountValue > 0) {
                offerData.getDisplayTitle()?.apply {
                    var formattedString: String? = text
                    formattedString = formattedString?.replace(Companion.OFFER_VALUE_REPLACE_CONST, discountValue.toInt().toString())
                    text = formattedString
                }
            } else {
                // With nothing to discount, the offer stops asking for a strike-through and no tag
                // is returned. getUnitPrice later reads this flag.
                offerData.shouldStrikeoffOriginal = false
                null
            }
        } else if (offerData is AbsoluteOffer) {
            val displayTitle = offerData.getDisplayTitle()
            if (displayTitle != null) {
                var formattedString: String? = displayTitle.text
                // Without the placeholder, this branch is skipped and the final line returns the
                // title as it is.
                if (formattedString?.contains(Companion.OFFER_VALUE_REPLACE_CONST) == true) {
                    // For an absolute offer the shown value is capped at the item price, e.g.
                    // value 100 on a 60 item shows 60.
                    val discountValue = if (item.minPrice >= (offerData.value ?: 0)) (offerData.value ?: 0).toDouble() else item.minPrice
                    return offerData.getDisplayTitle()?.apply {
                        // The amount goes through formatCurrencyAmount with an empty currency and
                        // symbol display off before it replaces @@.
                        formattedString = text?.replace(Companion.OFFER_VALUE_REPLACE_CONST, CartMessageHelper.formatCurrencyAmount(discountValue, "", false, false))
                        text = formattedString
                    }
                }
            }
        }
        return item.getOfferData()?.getDisplayTitle()
    }

    /**
     * The third parameter receives effectivePriceText. If getUnitPrice gives an empty strike text,
     * price is returned. If the strike text is non-empty, unitPrice is returned for non-flat-rate
     * offers, and an empty string for a FlatRateOffer.
     */
    private fun getDiscountPrice(
        item: ZMenuItem,
        price: String,
        unitPrice: String
    ): String {
        var priceFinal = getUnitPrice(item, price, unitPrice)
        val offerData: BaseOfferData? = item.offerData
        if (offerData !is FlatRateOffer || priceFinal.length == 0) {
            if (priceFinal.length == 0) {
                return price
            }
            if (unitPrice.length > 0) {
                return unitPrice
            }
        }
        return ""
    }

    /**
     * Returns price, the text to strike through, only when the third argument is non-empty and the
     * offer's shouldStrikeoffOriginal is true. Otherwise it returns an empty string, including
     * when the item has no offer.
     */
    private fun getUnitPrice(
        item: ZMenuItem,
        price: String,
        unitPrice: String
    ): String {
        if (!android.text.TextUtils.isEmpty(unitPrice)) {
            val offerData: BaseOfferData? = item.offerData
            if (offerData?.shouldStrikeoffOriginal == true) {
                return price
            }
        }
        return ""
    }

    companion object {
        // Placeholder in offer titles that is replaced with the offer value
        private const val OFFER_VALUE_REPLACE_CONST = "@@"

        /**
         * Chooses the class by media. More than one entry of type image gives
         * MenuItemDataWithCarousel, any other non-empty media gives MenuItemDataWithImage, and
         * null or empty media gives plain MenuItemData. The plain branch passes false as
         * isRecommendedItem and minLines 0, and the calorie tag arguments are passed only to the
         * two media variants.
         */
        fun getMenuItemData(
            menuItem: ZMenuItem,
            leftImages: List<FoodTag>?,
            tertiaryPillTagsImages: List<FoodTag>?,
            currency: String,
            showCurrencySymbol: Boolean,
            count: Int,
            imageExpandable: Boolean,
            stepperEnabled: Boolean,
            hideDiscountPricing: Boolean,
            hideSavePrice: Boolean,
            hideGoldOffer: Boolean,
            rank: Int,
            menuName: String,
            menuId: String?,
            categoryName: String?,
            categoryId: String?,
            previousRatingData: PreviousRatingData?,
            hasDetailPage: Boolean = true,
            showCalorieTag: Boolean = false,
            calorieTagTitle: String = "",
            calorieTagSubtitle: String = "",
            disablePopupMessage: String? = null,
            tags: List<TagData>? = null,
            menuItemColorConfig: MenuItemColorConfig? = null,
            showSeparator: Boolean = true,
            addBorderDecoration: Boolean = false,
            secondarytagSlugs: List<String>? = null,
        ): MenuItemData =
            when {
                // Only image-typed entries count here. For example, one image plus one video has
                // size 2 but only one image, so it falls to the next branch.
                menuItem.media?.count { it.type == "image" }?.let { it > 1 } == true -> MenuItemDataWithCarousel(
                    menuItem, leftImages, tertiaryPillTagsImages, currency, showCurrencySymbol, count, imageExpandable, stepperEnabled,
                    hideDiscountPricing, hideSavePrice, hideGoldOffer, rank, menuName, menuId, categoryName,
                    categoryId, previousRatingData, false, hasDetailPage, showCalorieTag, calorieTagTitle, calorieTagSubtitle,
                    disablePopupMessage = disablePopupMessage,
                    tags = tags, menuItemColorConfig = menuItemColorConfig, showSeparator = showSeparator, addBorderDecoration = addBorderDecoration,
                    secondarytagSlugs = secondarytagSlugs
                )
                menuItem.media?.size?.let { it > 0 } == true -> MenuItemDataWithImage(
                    menuItem, leftImages, tertiaryPillTagsImages, currency, showCurrencySymbol, count, imageExpandable, stepperEnabled,
                    hideDiscountPricing, hideSavePrice, hideGoldOffer, rank, menuName, menuId, categoryName,
                    categoryId, previousRatingData, false, hasDetailPage, showCalorieTag, calorieTagTitle, calorieTagSubtitle,
                    disablePopupMessage = disablePopupMessage, tags = tags, menuItemColorConfig = menuItemColorConfig,
                    showSeparator = showSeparator, addBorderDecoration = addBorderDecoration,
                    secondarytagSlugs = secondarytagSlugs
                )
                else -> MenuItemData(
                    menuItem, leftImages, tertiaryPillTagsImages, currency, showCurrencySymbol, count, imageExpandable, stepperEnabled,
                    hideDiscountPricing, hideSavePrice, hideGoldOffer, rank, menuName, menuId, categoryName,
                    categoryId, previousRatingData, false, minLines = 0, hasDetailPage, disablePopupMessage = disablePopupMessage,
                    tags = tags, menuItemColorConfig = menuItemColorConfig, showSeparator = showSeparator, addBorderDecoration = addBorderDecoration,
                    secondarytagSlugs = secondarytagSlugs
                )
            }

        /**
         * Always builds MenuRecommendedItemData, whatever the media. The caller supplies minLines
         * and trackingMetadata, and no hideGoldOffer, menu or category values are passed.
         */
        fun getRecommendedMenuItemData(
            menuItem: ZMenuItem,
            leftImages: List<FoodTag>?,
            tertiaryPillTagsImages: List<FoodTag>?,
            currency: String,
            showCurrencySymbol: Boolean,
            count: Int,
            imageExpandable: Boolean,
            stepperEnabled: Boolean,
            hideDiscountPricing: Boolean,
            hideSavePrice: Boolean,
            rank: Int,
            minLines: Int,
            hasDetailPage: Boolean,
            disablePopupMessage: String?,
            tags: List<TagData>?,
            trackingMetadata: String?,
            menuItemColorConfig: MenuItemColorConfig? = null,
        ): MenuItemData = MenuRecommendedItemData(
            menuItem,
            leftImages,
            tertiaryPillTagsImages,
            currency,
            showCurrencySymbol,
            count,
            imageExpandable,
            stepperEnabled,
            hideDiscountPricing,
            hideSavePrice,
            rank,
            true,
            minLines,
            hasDetailPage,
            disablePopupMessage,
            tags,
            trackingMetadata,
            menuItemColorConfig,
        )
    }
}
