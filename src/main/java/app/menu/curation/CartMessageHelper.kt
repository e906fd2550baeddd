/*
 * Picks the single checkout message the cart bar shows, formats prices, works out an item's price
 * after its offer, and builds display data for cart headers, food tags, media carousels, stepper
 * colors and payment labels. buildCartMessage is the hub: it calls hasGoldSnackBar,
 * isMinOrderAbove, hasBottomStickyText, isBelowMinOrder, formatMovMessage, formatAmount,
 * formatCurrencyAmount and createSnackbarSnippet, and returns the first case that matches in a
 * fixed priority order. The two DecimalFormat fields are shared state, used by
 * formatCurrencyAmount and formatAmount. The other helpers read only their arguments plus
 * resources and can be called in any order.
 */
package app.menu.curation

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.StrikethroughSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import app.menu.shared.SharedModel
import app.utils.ZImageUtils
import com.library.zomato.ordering.R
import com.library.zomato.ordering.data.AbsoluteOffer
import com.library.zomato.ordering.data.BaseOfferData
import com.library.zomato.ordering.data.BxgyOffer
import com.library.zomato.ordering.data.CartHeaderItemData
import com.library.zomato.ordering.data.FlatRateOffer
import com.library.zomato.ordering.data.FoodTag
import com.library.zomato.ordering.data.FreebieOffer
import com.library.zomato.ordering.data.FreebieOfferStep
import com.library.zomato.ordering.data.MinOrderOffer
import com.library.zomato.ordering.data.OrderItem
import com.library.zomato.ordering.data.PercentageOffer
import com.library.zomato.ordering.data.StepperColorConfig
import com.library.zomato.ordering.data.ZMenuInfo
import com.library.zomato.ordering.data.ZMenuItem
import com.library.zomato.ordering.menucart.gold.data.GoldState
import com.library.zomato.ordering.menucart.helpers.OfferSnackBarData
import com.library.zomato.ordering.menucart.models.GlobalLimitData
import com.library.zomato.ordering.menucart.rv.data.MenuItemData
import com.library.zomato.ordering.menucart.rv.data.cart.CartHeaderData
import com.library.zomato.ordering.menucart.tracking.MessageType
import com.zomato.commons.logging.ZCrashLogger
import com.zomato.library.payments.banks.ZBank
import com.zomato.library.payments.cards.ZCard
import com.zomato.library.payments.paymentmethods.model.data.Subtype
import com.zomato.library.payments.paymentmethods.model.data.ZUpi
import com.zomato.library.payments.upicollect.DTO.Model.ZUPICollect
import com.zomato.library.payments.wallets.ZWallet
import com.zomato.ui.android.restaurantCarousel.Media
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.lib.atom.ZTag
import com.zomato.ui.lib.data.ColorData
import com.zomato.ui.lib.data.TagData
import com.zomato.ui.lib.data.image.ImageData
import com.zomato.ui.lib.data.image.ScaleType
import com.zomato.ui.lib.data.text.TextData
import com.zomato.ui.lib.data.text.ZIconData
import com.zomato.ui.lib.data.text.ZImageData
import com.zomato.ui.lib.data.text.ZTagData
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.data.video.NetworkVideoData
import com.zomato.ui.lib.molecules.ZStepper
import com.zomato.ui.lib.organisms.snippets.snackbar.BaseSnackbarData
import com.zomato.ui.lib.organisms.snippets.snackbar.type1.SnackbarSnippetDataType1
import com.zomato.ui.lib.utils.getColorFromData
import com.zomato.ui.lib.utils.setMarginsFromResources
import com.zomato.zdatakit.restaurantModals.ZPhotoDetails
import app.utils.ResourceUtils
import app.network.ResponseParser
import app.payments.banks.model.BankListener
import restaurant.photo.carousel.CarouselData2 as CarouselData
import restaurant.photo.carousel.CarouselMediaItem
import app.ui.triangle.TriangleDrawable
import app.spans.RichTextFormatter
import util.extensions.getText
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.text.DecimalFormat

/**
 * A Kotlin object, so there is one instance and both DecimalFormat fields below are shared by
 * every caller.
 */
object CartMessageHelper {

    /**
     * Allows at most two fraction digits and drops trailing zeros; both callers use it only for
     * whole amounts, so 150.0 prints as "150".
     */
    private val wholePriceFormat = DecimalFormat("0.##")
    /**
     * Always prints two fraction digits, so 12.5 prints as "12.50".
     */
    private val decimalPriceFormat = DecimalFormat("0.00")

    /**
     * Reads the first selected order type switch and its first minimum order value. Returns true
     * only when that threshold is set and strictly greater than subtotal: with a threshold of 199,
     * a subtotal of 150 gives true and a subtotal of 199 gives false. A missing switch, list or
     * threshold gives false.
     */
    fun isMinOrderAbove(menuInfo: ZMenuInfo, subtotal: Double): Boolean {
        return menuInfo.orderTypeSwitches
            ?.firstOrNull { it.isSelected == true }
            ?.minimumOrderValues
            ?.getOrNull(0)
            ?.let { minOrderVal ->
                val threshold = minOrderVal.minimumOrderAmount
                threshold != null && threshold.toDouble() > subtotal
            } ?: false
    }

    /**
     * True only when goldState is non-null, subtotal is above 0 and the menu's gold data has
     * snackbar data for the matching state. buildCartMessage passes the grand total as subtotal.
     */
    fun hasGoldSnackBar(
        goldState: GoldState?,
        subtotal: Double,
        menuInfo: ZMenuInfo,
    ): Boolean {
        // UNLOCK_REMOVED_DUE_TO_SALT is looked up as UNLOCK_VISIBLE, so both states share one
        // snackbar entry.
        val state = if (goldState == GoldState.UNLOCK_REMOVED_DUE_TO_SALT) GoldState.UNLOCK_VISIBLE else goldState
        // Matches server states by the state string of the mapped GoldState; the first match wins.
        val data = menuInfo.goldData?.states?.firstOrNull { it.stateType == state?.state }?.stateData?.snackBarData
        return goldState != null && subtotal > 0 && data != null
    }

    /**
     * True when the sticky title text is present and non-empty; null at any step counts as absent.
     */
    fun hasBottomStickyText(menuInfo: ZMenuInfo): Boolean {
        return !menuInfo.bottomStickyText?.titleData?.text.isNullOrEmpty()
    }

    /**
     * Builds a fresh SnackbarSnippetDataType1 holding only title, background color and image;
     * every other field keeps its default.
     */
    fun createSnackbarSnippet(
        titleData: TextData?,
        bgColor: ColorData? = null,
        imageData: ImageData? = null,
    ): SnackbarSnippetDataType1 {
        val snippetData = SnackbarSnippetDataType1()
        snippetData.titleData = titleData
        snippetData.bgColor = bgColor
        snippetData.imageData = imageData
        return snippetData
    }

    /**
     * Whole amounts go through wholePriceFormat and the rest through decimalPriceFormat, then the
     * currency is put before or after the number. For example, 150.0 with "₹" as a prefix gives
     * "₹150", and 12.5 as a suffix gives "12.50₹". No space is inserted in either case.
     */
    fun formatCurrencyAmount(
        amount: Double,
        currency: String,
        isCurrencySuffix: Boolean,
        withSpace: Boolean = true,
    ): String {
        var formatted = ""

        // A zero remainder marks a whole number, negative ones included.
        if (amount % 1 == 0.0) {
            try {
                formatted = wholePriceFormat.format(amount)
            } catch (e: Exception) {
                ZCrashLogger.logException(e)
                // The fallback prints the integer part; toInt drops any fraction.
                formatted = "${amount.toInt()}"
            }
        } else {
            try {
                formatted = decimalPriceFormat.format(amount)
            } catch (e: Exception) {
                ZCrashLogger.logException(e)
                // The fallback rounds to two places, but Double.toString may print fewer digits,
                // so 12.5 comes out as "12.5".
                formatted = "${Math.round(amount * 100.00) / 100.00}"
            }
        }
        // withSpace set to false, or a blank currency (trim makes " " count as blank), leaves the
        // currency out entirely.
        var currencyString = if (!withSpace || currency.trim().isEmpty()) "" else currency
        formatted = if (isCurrencySuffix) {
            formatted + currencyString
        } else {
            currencyString + formatted
        }
        return formatted
    }

    /**
     * Returns the first case that matches, in this order: gold snackbar (no message), minimum
     * order, max weight, bottom sticky promo, applied offer, best min-order offer, savings, free
     * delivery pending, free delivery applied. Null means no message. Once a branch is chosen,
     * later branches are never tried, even when that branch yields null.
     */
    fun buildCartMessage(
        menuInfo: ZMenuInfo,
        cartGrandTotal: Double,
        discountTotal: Double,
        cartSubTotal: Double,
        cartSubTotalForMessage: Double,
        goldState: GoldState?,
        maxWeightMessage: String?,
        bestOffer: Pair<BaseOfferData, ArrayList<OrderItem>>?,
        offerApplied: OfferSnackBarData?,
        bxgyOffer: Pair<BxgyOffer, ArrayList<OrderItem>>?,
        bxgyCartItems: ArrayList<ZMenuItem>,
        isFromOfflineCart: Boolean,
    ): MenuCheckoutMessageModel? {
        // The gold check uses the grand total, while the minimum order check below uses
        // cartSubTotalForMessage.
        val goldSnackBar = hasGoldSnackBar(goldState, cartGrandTotal, menuInfo)
        return when {
            // A gold snackbar suppresses every other message here.
            goldSnackBar -> null
            // isMinOrderAbove has already shown that the threshold is above
            // cartSubTotalForMessage, so one of the two inner cases always applies. The branch
            // yields null only when the matching snackbar state is missing.
            isMinOrderAbove(menuInfo, cartSubTotalForMessage) -> {
                val minOrderValue = menuInfo.orderTypeSwitches
                    ?.firstOrNull { it.isSelected == true }
                    ?.minimumOrderValues?.getOrNull(0)
                if (minOrderValue != null) {
                    val movThreshold = minOrderValue.minimumOrderAmount ?: 0.0
                    // An empty cart (subtotal 0 or below) shows the "initial" snackbar state.
                    if (cartSubTotalForMessage <= 0) {
                        val movSnackbarData = minOrderValue.snackbar
                        val stateInitial = movSnackbarData?.states?.firstOrNull { it.state == "initial" }?.initial
                        // This return leaves buildCartMessage itself with null.
                        if (stateInitial == null) return null
                        // The state's own color wins; the snackbar-level color is the fallback.
                        val bgColor = stateInitial.color ?: movSnackbarData.color
                        val icon = ZImageData.fromImageData(stateInitial.image, fallBackColorRes = R.color.color_transparent)
                        val messageType = MessageType.TYPE_MOV
                        // The icon is shown only when the checkout button is not disabled; the
                        // value is null when that flag is absent.
                        val showIcon = minOrderValue.disableCheckoutButton?.let { !it }
                        val title = ZTextData.create(13, stateInitial.title)
                        val model = MovSnackBarMessageModel(bgColor, showIcon, icon, title)
                        return MenuCheckoutMessageModel(messageType, null, null, movSnackBarMessage = model)
                    } else if (cartSubTotalForMessage < movThreshold) {
                        val movSnackbarData = minOrderValue.snackbar
                        val stateItemAdded = movSnackbarData?.states?.firstOrNull { it.state == "item_added" }?.itemAdded
                        if (stateItemAdded == null) return null
                        // With a threshold of 199 and a subtotal of 150.5, remaining is 48.5,
                        // formatted without currency as "48.50".
                        val remaining = movThreshold - cartSubTotalForMessage
                        val amount = remaining.formatAmount()
                        // The escaped dollar sign makes this the literal placeholder
                        // ${min_order_amount}, not a Kotlin template.
                        val newText = (stateItemAdded.title?.text ?: "").replace("\${min_order_amount}", amount)
                        val title = ZTextData.create(13, stateItemAdded.title, textString = newText, maxLines = 2)
                        val icon = ZImageData.fromImageData(stateItemAdded.image, fallBackColorRes = R.color.color_transparent)
                        val bgColor = stateItemAdded.color ?: movSnackbarData.color
                        val messageType = MessageType.TYPE_MOV
                        val showIcon = minOrderValue.disableCheckoutButton?.let { !it }
                        val model = MovSnackBarMessageModel(bgColor, showIcon, icon, title)
                        return MenuCheckoutMessageModel(messageType, null, null, movSnackBarMessage = model)
                    }
                }
                null
            }
            // The max weight text becomes a plain snippet with no tag and a non-positive message.
            maxWeightMessage != null -> MenuCheckoutMessageModel(MessageType.TYPE_MAX_WEIGHT, createSnackbarSnippet(TextData(maxWeightMessage)), null, false)
            // The sticky promo shows unless shouldNotStick is true and a BXGY cart item, a BXGY
            // offer or a best offer exists.
            hasBottomStickyText(menuInfo) && !(
                (
                    menuInfo.bottomStickyText?.shouldNotStick == true &&
                    (bxgyCartItems.isNotEmpty() || bxgyOffer != null || bestOffer != null)
                ))
            -> MenuCheckoutMessageModel(
                MessageType.TYPE_PROMO,
                createSnackbarSnippet(menuInfo.bottomStickyText?.titleData, menuInfo.bottomStickyText?.bgColor),
                menuInfo.bottomStickyText?.tag,
                false,
            )
            // An applied offer is used only when both its snippet data and its offer type are
            // present, which makes the !! below hold.
            offerApplied?.snackbarSnippetData != null && offerApplied.offerType != null -> {
                // In the offline cart, snippets with menuDependentVisibility 1 suppress the
                // message entirely, and no later branch is tried.
                if (isFromOfflineCart && offerApplied.snackbarSnippetData?.menuDependentVisibility == 1) return null

                MenuCheckoutMessageModel(
                    offerApplied.offerType!!,
                    offerApplied.snackbarSnippetData,
                    offerApplied.offerTag,
                    offerApplied.isPositiveMessage,
                    offerCategory = offerApplied.offerCategory,
                    offer = offerApplied.offerData,
                    showSnackbarUpdateAnimation = offerApplied.showSnackbarUpdateAnimation
                )
            }
            // Matches only a MinOrderOffer whose minOrder is strictly above cartSubTotal.
            bestOffer?.first is MinOrderOffer && isBelowMinOrder(cartSubTotal, bestOffer.first) -> {
                // The title template comes from the "INTERMEDIATE" state's "default" entry. If any
                // step is missing or the cast fails, titleData is null and formatMovMessage gets
                // no text.
                val movSnackbarData = bestOffer.first.snackbarStates
                    ?.states
                    ?.firstOrNull { state -> state.state == "INTERMEDIATE" }?.stateData?.firstOrNull { it.type == "default" }
                    ?.data?.snippetData as? BaseSnackbarData
                val titleData = movSnackbarData?.titleData
                MenuCheckoutMessageModel(
                    MessageType.TYPE_BELOW_SALT,
                    createSnackbarSnippet(
                        TextData(cartSubTotal.formatMovMessage(bestOffer.first, titleData))
                    ),
                    bestOffer.first.offerTag,
                    false,
                )
            }
            // Requires a positive discount below the grand total; the figure shown is the grand
            // total minus the discount. For example, 500 and 80 give 420, formatted with the menu
            // currency.
            discountTotal > 0 && cartGrandTotal > discountTotal -> MenuCheckoutMessageModel(
                MessageType.TYPE_SALT_APPLIED,
                createSnackbarSnippet(
                    TextData(
                        ResourceUtils.getString(
                            R.string.order_save_amount,
                            formatCurrencyAmount(cartGrandTotal - discountTotal, menuInfo.currency, menuInfo.isCurrencySuffix),
                        ),
                    ),
                ),
                null,
                isPositiveMessage = true,
            )
            // Applies when a positive free delivery threshold has not been reached: a threshold of
            // 199 and a grand total of 150 show 49 still needed, plus the warning subtext.
            menuInfo.freeDeliveryChargeData.freeDeliveryMinimumAmount > 0f && cartGrandTotal < menuInfo.freeDeliveryChargeData.freeDeliveryMinimumAmount ->
                MenuCheckoutMessageModel(
                    MessageType.TYPE_FREE_DELIVERY_APPLICABLE,
                    createSnackbarSnippet(
                        TextData(
                            ResourceUtils.getString(
                                R.string.order_minimum_order_for_discount,
                                formatCurrencyAmount(menuInfo.freeDeliveryChargeData.freeDeliveryMinimumAmount - cartGrandTotal, menuInfo.currency, menuInfo.isCurrencySuffix),
                                menuInfo.freeDeliveryChargeData.freeDeliveryWarningSubtext.orEmpty(),
                            ),
                        ),
                    ),
                    null,
                    false,
                )
            // Reached when the grand total meets the threshold; with a threshold of 0, any
            // non-negative grand total lands here.
            cartGrandTotal >= menuInfo.freeDeliveryChargeData.freeDeliveryMinimumAmount ->
                MenuCheckoutMessageModel(
                    MessageType.TYPE_FREE_DELIVERY_APPLIED,
                    createSnackbarSnippet(
                        TextData(menuInfo.freeDeliveryChargeData.freeDeliveryAppliedSubtext.orEmpty())
                    ),
                    null,
                    isPositiveMessage = true,
                )
            else -> null
        }
    }

    /**
     * Returns minOrder only for a MinOrderOffer; any other offer type, or null, gives 0.0.
     */
    fun BaseOfferData?.getMinOrderValue(): Double {
        return (this as? MinOrderOffer)?.minOrder?.toDouble() ?: 0.0
    }

    /**
     * Returns the step after currentStep in the offer's list, found with indexOf, which compares
     * by equals. It returns null for a null offer, an empty list, a step that is not in the list,
     * or the last step. With steps [A, B, C], B gives C and C gives null.
     */
    fun getNextFreebieStep(offer: FreebieOffer?, currentStep: FreebieOfferStep): FreebieOfferStep? {
        if (offer == null) return null
        if (offer.getOfferSteps()?.isEmpty() == true) return null
        val currentIndex = offer.getOfferSteps()?.indexOf(currentStep)
        if (currentIndex == -1) return null
        if (currentIndex == offer.getOfferSteps()!!.size - 1) return null
        if (currentIndex != null && currentIndex < offer.getOfferSteps()!!.size - 1) {
            return offer.getOfferSteps()?.getOrNull(currentIndex + 1)
        }
        return null
    }

    /**
     * The comparison is strict, and non-MinOrderOffer data has a minimum of 0, so it gives false
     * for any non-negative subtotal.
     */
    fun isBelowMinOrder(cartSubTotal: Double, offerData: BaseOfferData): Boolean {
        return cartSubTotal < offerData.getMinOrderValue()
    }

    /**
     * The receiver is the current subtotal. The remaining amount, minimum minus subtotal, is
     * formatted without currency and passed to getText under the key amount_to_mov; for example, a
     * minimum of 299 and a subtotal of 250 give "49".
     */
    fun Double.formatMovMessage(movOffer: BaseOfferData, titleData: TextData?): String {
        val amountToMinOrder = formatCurrencyAmount(
            movOffer.getMinOrderValue() - this,
            "",
            false,
            false,
        )
        return titleData?.text.getText(mapOf("amount_to_mov" to amountToMinOrder)).toString()
    }

    /**
     * Combo boxes show displayItemPrice. Other items show the server's priceDisplayText verbatim
     * when it is non-empty, otherwise minPrice formatted with the currency.
     */
    fun getMenuItemPriceText(item: ZMenuItem, currency: String, isCurrencySuffix: Boolean): String = with(item) {
        when {
            isComboBox(this) -> formatCurrencyAmount(
                displayItemPrice,
                currency,
                isCurrencySuffix,
            )
            !priceDisplayText.isNullOrEmpty() -> priceDisplayText
            else -> formatCurrencyAmount(
                minPrice,
                currency,
                isCurrencySuffix,
            )
        }
    }

    /**
     * A null receiver or a null discountPrice both give "".
     */
    fun MenuItemData?.getDiscountPriceText(): String {
        return this?.discountPrice.orEmpty()
    }

    /**
     * A null receiver or a null unitPrice both give "".
     */
    fun MenuItemData?.getUnitPriceText(): String {
        return this?.unitPrice.orEmpty()
    }

    /**
     * Needs boxDetails present and comboType exactly "BOX"; the string match is case-sensitive.
     */
    fun isComboBox(item: ZMenuItem?): Boolean {
        return item?.boxDetails != null && "BOX" == item.comboType
    }

    /**
     * False when menuInfo or its restaurant is null.
     */
    fun isPureVegRestaurant(menuInfo: ZMenuInfo?): Boolean {
        val restaurant = menuInfo?.restaurant
        return restaurant != null && restaurant.getIsPureVeg()
    }

    /**
     * Adds the item's weight to the cart weight and checks it against the first "global" limit
     * whose data is GlobalLimitData. A missing weight cap becomes Double.MAX_VALUE, so it never
     * trips. With a cap of 10, a cart weight of 9.5 and an item weight of 1, the total of 10.5 is
     * above the cap and the limit's error message is returned. Otherwise the result is null.
     */
    fun getLimitErrorMessage(model: SharedModel, weightOfItem: Double): String? {
        val currentWeight = model.cartWeight + weightOfItem
        return model.limits
            ?.firstOrNull { it?.limitType == "global" }
            ?.limitData
            ?.let { it as? GlobalLimitData }
            ?.let { limitData ->
                val errorCase = (limitData.weight?.value ?: Double.MAX_VALUE)
                val condition = (currentWeight > errorCase)
                if (condition) {
                    limitData.weight?.errorMessage
                } else null
            }
    }

    /**
     * Uses the same rules as formatCurrencyAmount, including the fallbacks, but with no currency:
     * 48.5 gives "48.50" and 49.0 gives "49".
     */
    fun Double.formatAmount(): String =
        when {
            this % 1 == 0.0 -> try {
                wholePriceFormat.format(this)
            } catch (e: Exception) {
                ZCrashLogger.logException(e)
                this.toInt().toString()
            }
            else -> try {
                decimalPriceFormat.format(this)
            } catch (e: Exception) {
                ZCrashLogger.logException(e)
                (Math.round(this * 100.00) / 100.00).toString()
            }
        }

    // The call form the item holders and the customisation sheet use
    @JvmStatic
    @JvmName("applyStepperColorsOf")
    fun applyStepperColors(context: Context, dishStepper: ZStepper, stepperColorConfig: StepperColorConfig?) =
        context.applyStepperColors(dishStepper, stepperColorConfig)

    /**
     * Applies three state configs: inactive goes to the Enabled setters, active to the NonZero
     * setters and disabled to the Disabled setters. Each color is applied only when
     * getColorFromData returns non-null; otherwise the stepper keeps its current value. A null
     * config leaves every color unchanged.
     */
    fun Context.applyStepperColors(dishStepper: ZStepper, stepperColorConfig: StepperColorConfig?) {
        val stepperInactiveBgColor = getColorFromData(this, stepperColorConfig?.inactiveStateColorConfig?.bgColor)
        stepperInactiveBgColor?.let { dishStepper.setEnabledBgColor(it) }

        val stepperInactiveTextColor = getColorFromData(this, stepperColorConfig?.inactiveStateColorConfig?.textColor)
        stepperInactiveTextColor?.let { dishStepper.setEnabledTextColor(it) }

        val stepperInactiveIconColor = getColorFromData(this, stepperColorConfig?.inactiveStateColorConfig?.iconColor)
        // One icon color drives both the minus and the plus buttons.
        stepperInactiveIconColor?.let {
            dishStepper.setEnabledNegativeButtonColor(it)
            dishStepper.setEnabledPositiveButtonColor(it)
        }

        val stepperInactiveBorderColor = getColorFromData(this, stepperColorConfig?.inactiveStateColorConfig?.borderColor)
        stepperInactiveBorderColor?.let { dishStepper.setEnabledStrokeColor(it) }

        val stepperInactiveTextBgColor = getColorFromData(this, stepperColorConfig?.inactiveStateColorConfig?.textBgColor)
        stepperInactiveTextBgColor?.let { dishStepper.setEnabledTextBgColor(it) }

        // The active state config maps to the NonZero setters.
        val stepperActiveBgColor = getColorFromData(this, stepperColorConfig?.activeStateColorConfig?.bgColor)
        stepperActiveBgColor?.let { dishStepper.setNonZeroBgColor(it) }

        val stepperActiveTextColor = getColorFromData(this, stepperColorConfig?.activeStateColorConfig?.textColor)
        stepperActiveTextColor?.let { dishStepper.setNonZeroTextColor(it) }

        val stepperActiveIconColor = getColorFromData(this, stepperColorConfig?.activeStateColorConfig?.iconColor)
        stepperActiveIconColor?.let {
            dishStepper.setNonZeroNegativeButtonColor(it)
            dishStepper.setNonZeroPositiveButtonColor(it)
        }

        val stepperActiveBorderColor = getColorFromData(this, stepperColorConfig?.activeStateColorConfig?.borderColor)
        stepperActiveBorderColor?.let { dishStepper.setNonZeroStrokeColor(it) }

        val stepperActiveTextBgColor = getColorFromData(this, stepperColorConfig?.activeStateColorConfig?.textBgColor)
        stepperActiveTextBgColor?.let { dishStepper.setNonZeroTextBgColor(it) }

        // The disabled state config maps to the Disabled setters.
        val stepperDisabledBgColor = getColorFromData(this, stepperColorConfig?.disabledStateColorConfig?.bgColor)
        stepperDisabledBgColor?.let { dishStepper.setDisabledBgColor(it) }

        val stepperDisabledTextColor = getColorFromData(this, stepperColorConfig?.disabledStateColorConfig?.textColor)
        stepperDisabledTextColor?.let { dishStepper.setDisabledTextColor(it) }

        val stepperDisabledIconColor = getColorFromData(this, stepperColorConfig?.disabledStateColorConfig?.iconColor)
        stepperDisabledIconColor?.let {
            dishStepper.setDisabledNegativeButtonColor(it)
            dishStepper.setDisabledPositiveButtonColor(it)
        }

        val stepperDisabledBorderColor = getColorFromData(this, stepperColorConfig?.disabledStateColorConfig?.borderColor)
        stepperDisabledBorderColor?.let { dishStepper.setDisabledStrokeColor(it) }

        val stepperDisabledTextBgColor = getColorFromData(this, stepperColorConfig?.disabledStateColorConfig?.textBgColor)
        stepperDisabledTextBgColor?.let { dishStepper.setDisabledTextBgColor(it) }
    }

    /**
     * Only the first slug of the item is used: tertiaryPillTags in the customise sheet,
     * primaryTagSlugs elsewhere. The first tag in tags with that slug is copied and returned as a
     * one-element list; no match gives an empty list. When the item has no slugs, the search
     * matches a tag whose slug is null.
     */
    fun ZMenuItem.getFoodTagsForItem(tags: List<FoodTag?>?, isFromCustomize: Boolean): List<FoodTag> {
        val itemTagSlugs = if (isFromCustomize) this.tertiaryPillTags else this.primaryTagSlugs
        return tags?.firstOrNull { it?.slug == itemTagSlugs?.firstOrNull() }?.let { foodTag ->
            // Deep copy through Java serialization, with a Gson round trip as fallback
            val copiedTag: Any? = try {
                // Serializes the tag into memory and reads it back, so the apply block below edits
                // a separate object rather than the entry in tags.
                val byteOutput = ByteArrayOutputStream()
                val objectOutput = ObjectOutputStream(byteOutput)
                objectOutput.writeObject(foodTag)
                objectOutput.flush()
                objectOutput.close()
                byteOutput.flush()
                byteOutput.close()
                val byteInput = ByteArrayInputStream(byteOutput.toByteArray())
                val objectInput = ObjectInputStream(byteInput)
                // readObject returns an untyped value; the as? cast further down turns a
                // non-FoodTag into an empty result.
                val copy = objectInput.readObject()
                objectInput.close()
                byteInput.close()
                copy
            } catch (e: Exception) {
                // When serialization fails, for example on a field that cannot be serialized, the
                // copy is made by a Gson round trip instead.
                ZCrashLogger.logException(e)
                val gson = ResponseParser.gson
                gson.fromJson(gson.toJson(foodTag), FoodTag::class.java)
            } catch (e: OutOfMemoryError) {
                ZCrashLogger.logException(e)
                null
            }
            (copiedTag as? FoodTag)
                ?.apply {
                    // Outside customise, the tag text becomes the label whose slug matches the
                    // original tag, and the image comes from the original tag.
                    if (!isFromCustomize) {
                        val primaryLabel = primaryTagLabels?.firstOrNull { it.slug == foodTag.slug }?.text
                        tagData?.tagText?.text = primaryLabel
                        tagData?.image = foodTag.image

                        // When the copy has no tagData, a new one is made holding only the image;
                        // the label is not set in this case.
                        if (tagData == null)
                            tagData = TagData(image = foodTag.image)
                    }
                }?.let { listOf(it) } ?: emptyList()
        } ?: emptyList()
    }

    /**
     * Inflates a customization_tag view, fills its ZTag from tagData and colors its triangle. The
     * view is returned unattached, so the caller must add it to parent.
     */
    fun FoodTag.inflateFoodTag(
        layoutInflater: LayoutInflater,
        parent: ViewGroup,
        startTagShouldNotExist: Boolean = false,
        shouldShowTooltip: Boolean,
    ): View {
        val tagZTag = ZTagData.fromTagData(tagData, R.color.sushi_grey_400)
        val foodHygieneTagLayout =
            layoutInflater.inflate(R.layout.customization_tag, parent, false)
        foodHygieneTagLayout.findViewById<ZTag>(R.id.tag).setZTagData(tagZTag)
        // The start margin is the page side spacing when startTagShouldNotExist is true, and the
        // action item size otherwise.
        val marginStartValue: Int = if (startTagShouldNotExist) {
            R.dimen.sushi_spacing_page_side
        } else R.dimen.sushi_action_item_size

        foodHygieneTagLayout.setMarginsFromResources(
            marginStartValue,
            R.dimen.sushi_spacing_mini,
            R.dimen.sushi_spacing_mini,
            R.dimen.dimen_0,
        )
        // With a tooltip, the triangle takes the tag's own color, otherwise grey_300; when the
        // chosen color is null, red_400 is used.
        val triangleColor = (
            if (shouldShowTooltip) {
                getColorFromData(foodHygieneTagLayout.context, tagData?.tagColorData)
            } else {
                ResourceUtils.getColor(R.color.sushi_grey_300)
            }
            ) ?: ResourceUtils.getColor(R.color.sushi_red_400)
        val triangleDrawable = TriangleDrawable(triangleColor, 3)
        foodHygieneTagLayout.findViewById<AppCompatImageView>(R.id.triangle).setImageDrawable(triangleDrawable)
        return foodHygieneTagLayout
    }

    /**
     * Builds the cart header's view data: the title is at size 13 and the two subtitles at size
     * 11, each limited to 3 lines and run through RichTextFormatter. The background is always
     * white, and the click action comes from headerData.action.
     */
    fun buildCartHeader(headerData: CartHeaderItemData): CartHeaderData {
        val titleZTextData = ZTextData.create(
            13,
            headerData.title,
            formattedText = headerData.title?.text?.let { RichTextFormatter.format(it, false) },
            maxLines = 3,
        )
        val subtitle1ZTextData = ZTextData.create(
            11,
            headerData.subtitle1,
            formattedText = headerData.subtitle1?.text?.let { RichTextFormatter.format(it, false) },
            maxLines = 3,
        )
        val subtitle2ZTextData = ZTextData.create(
            11,
            headerData.subtitle2,
            formattedText = headerData.subtitle2?.text?.let { RichTextFormatter.format(it, false) },
            maxLines = 3,
        )
        val leftIconData = ZIconData.create(headerData.leftIcon)
        // Writes into the input: the prefix icon size changes on headerData itself, and the same
        // button object is passed on as rightButton.
        headerData.rightActionButton?.prefixIcon?.size = ResourceUtils.getDimensionPixelSize(R.dimen.sushi_textsize_600)
        val tickBackgroundColor = ResourceUtils.getColor(R.color.sushi_white)
        val rightActionButton = headerData.action
        val leftImageData = ZImageData.fromImageData(headerData.leftImage)
        val rightImageData = ZImageData.fromImageData(headerData.rightImage)

        return CartHeaderData(
            title = titleZTextData,
            subtitle1 = subtitle1ZTextData,
            subtitle2 = subtitle2ZTextData,
            leftIcon = leftIconData,
            rightButton = headerData.rightActionButton,
            backgroundColor = tickBackgroundColor,
            clickAction = rightActionButton,
            cartHeaderServerData = headerData,
            image = leftImageData,
            rightImage = rightImageData,
            bottomButton = headerData.bottomButton,
            checkboxData = headerData.checkboxData,
            subtitle1Icon = ZIconData.create(headerData.subtitle1Icon),
            subtitle1SuffixButton = headerData.subtitle1?.suffixButton,
        )
    }

    /**
     * Drops media whose type equals errorMediaType, then maps "image" to a clickable_photo item
     * and "video" to a media item; other types are skipped. The margin argument is passed as the
     * carousel id, and the page indicator shows only for more than one item.
     */
    fun buildMediaCarousel(photos: ArrayList<Media>, margin: Int, landscapeHeight: Int?, landscapeWidth: Int?, showHeader: Boolean, errorMediaType: String?, showError: Boolean, allowTouchInterception: Boolean, showDarkMode: Boolean): CarouselData {
        val media = ArrayList<CarouselMediaItem>()
        val sidePadding = ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side)
        val imageHeight = ResourceUtils.getDimensionPixelOffset(R.dimen.menu_new_grid_item_image_height)
        val imageWidth = ResourceUtils.getDimensionPixelOffset(R.dimen.menu_new_grid_item_image_width)
        val maxImageHeight = landscapeHeight ?: ResourceUtils.getDimensionPixelSize(R.dimen.expanded_image_menu_item)
        // Without landscape overrides, the width is the device width minus both side paddings:
        // 1080 and 16 give 1048.
        val maxImageWidth = landscapeWidth ?: (ViewUtils.getDeviceWidth() - sidePadding * 2)

        // Indices count the filtered list, so a skipped unknown type still uses up an id.
        photos.filter { it.type != errorMediaType }.forEachIndexed { itemIndex, mediaData ->
            when (mediaData.type) {
                "image" -> {
                    val imageData = mediaData.mediaData as? ImageData
                    // CENTER_INSIDE images keep their raw URL; the rest get a URL sized to the
                    // maximum box.
                    val isOriginalImageSize = imageData?.scaleType == ScaleType.CENTER_INSIDE
                    val photoData = ZPhotoDetails()
                    photoData.id = itemIndex.toString()
                    photoData.url = if (isOriginalImageSize) {
                        (mediaData.mediaData as? ImageData)?.url
                    } else {
                        ZImageUtils.getProportionalImageUrl((mediaData.mediaData as? ImageData)?.url, maxImageHeight, maxImageWidth)
                    }
                    // The thumbnail is always sized to the grid item dimensions.
                    photoData.thumbUrl = ZImageUtils.getProportionalImageUrl((mediaData.mediaData as? ImageData)?.url, imageHeight, imageWidth)
                    // The stored size is the maximum box even for CENTER_INSIDE images.
                    photoData.photoHeight = maxImageHeight
                    photoData.photoWidth = maxImageWidth
                    photoData.scaleType = imageData?.scaleType
                    media.add(
                        CarouselMediaItem("clickable_photo", null, photoData),
                    )
                }
                "video" -> {
                    media.add(
                        CarouselMediaItem("media", mediaData.mediaData as? NetworkVideoData, null),
                    )
                }
            }
        }
        // showTopSeparator is taken from showDarkMode.
        return CarouselData(
            id = margin,
            title = "",
            count = media.size,
            ctaLink = "",
            carouselItemList = media,
            redirectActionUrl = "",
            cornerRadius = ResourceUtils.getDimension(R.dimen.height170).toInt(),
            shouldShowPageIndicator = media.size > 1,
            verticalSpacing = 0,
            shouldShowBorder = true,
            showTopSeparator = showDarkMode,
            shouldClip = 0,
            shouldTrackSubPlayer = true,
            bgColorHex = "",
            isRtl = false,
            restaurantZomatoProvided = null,
            useDeleteIconForVideoInFullScreenMode = false,
            actionIcon = null,
            showHeader = showHeader,
            shouldShowError = showError,
            shouldAllowTouchIntercept = allowTouchInterception,
        )
    }

    /**
     * Returns a styled "endPrice startPrice" pair when both are non-empty, endPrice alone and
     * unstyled when only it is non-empty, and "" otherwise. The fc colors are resource ids
     * resolved through ResourceUtils; the other two are color ints. When both kinds are given for
     * one part, both spans are added.
     */
    fun createStyledText(startPrice: String?, endPrice: String?, fcStartPriceColor: Int? = null, fcMainPriceColor: Int? = null, startPriceColor: Int? = null, mainPriceColor: Int? = null): CharSequence {
        return if (!startPrice.isNullOrEmpty() && !endPrice.isNullOrEmpty()) {
            // The layout is the struck-through endPrice followed by startPrice. Spans locate each
            // part with indexOf, and startPrice is searched for only after endPrice and the
            // space.
            val spannableString = SpannableString("$endPrice $startPrice")
            // endPrice starts the string, so indexOf from 0 always finds it at position 0.
            endPrice?.let {
                fcMainPriceColor?.let {
                    spannableString.setSpan(
                        ForegroundColorSpan(ResourceUtils.getColor(it)),
                        spannableString.indexOf(endPrice, 0, false),
                        spannableString.indexOf(endPrice, 0, false) + endPrice.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
                    )
                }
                mainPriceColor?.let {
                    spannableString.setSpan(
                        ForegroundColorSpan(mainPriceColor),
                        spannableString.indexOf(endPrice, 0, false),
                        spannableString.indexOf(endPrice, 0, false) + endPrice.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
                    )
                }
                spannableString.setSpan(
                    StrikethroughSpan(),
                    spannableString.indexOf(endPrice, 0, false),
                    spannableString.indexOf(endPrice, 0, false) + endPrice.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
                )
            }
            // With endPrice "₹300" and startPrice "₹250", the search starts at 5, so the start
            // price spans 5 to 9 even if it equals the end price.
            startPrice?.let {
                fcStartPriceColor?.let {
                    spannableString.setSpan(
                        ForegroundColorSpan(ResourceUtils.getColor(it)),
                        spannableString.indexOf(startPrice, endPrice.length + 1, false),
                        spannableString.indexOf(startPrice, endPrice.length + 1, false) + startPrice.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
                    )
                }
                startPriceColor?.let {
                    spannableString.setSpan(
                        ForegroundColorSpan(startPriceColor),
                        spannableString.indexOf(startPrice, endPrice.length + 1, false),
                        spannableString.indexOf(startPrice, endPrice.length + 1, false) + startPrice.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
                    )
                }
            }
            spannableString
        } else if (!endPrice.isNullOrEmpty()) {
            // Only endPrice gives plain text, with no strikethrough and no color.
            endPrice.orEmpty()
        } else ""
    }

    /**
     * Returns an image URL and a display text, each "" when missing. Type names match
     * case-insensitively but also need the matching class; a Subtype matches whatever paymentType
     * is. A card shows as "Name (xxxx-1234)", and a wallet gets its balance in parentheses unless
     * its type is "postpaid_wallet".
     */
    fun getPaymentDisplay(paymentType: String, paymentMethod: BankListener): Pair<String, String> {
        var image: String?
        var displayText: String?
        when {
            "card".equals(paymentType, true) && paymentMethod is ZCard -> {
                image = paymentMethod.imageUrl
                displayText = "${paymentMethod.getCardName()} (xxxx-${paymentMethod.lastFourDigits})"
            }
            "netbanking".equals(paymentType, true) && paymentMethod is ZBank -> {
                displayText = paymentMethod.getName()
                image = paymentMethod.imageUrl
            }
            "wallet".equals(paymentType, true) && paymentMethod is ZWallet -> {
                displayText = "${paymentMethod.displayText}${
                    if (paymentMethod.getmWalletType() == "postpaid_wallet") ""
                    else " " + "(${paymentMethod.getBalance_display()})"
                }"
                image = paymentMethod.walletImage
            }
            "upi".equals(paymentType, true) && paymentMethod is ZUpi -> {
                displayText = paymentMethod.displayName ?: ""
                image = paymentMethod.imageUrl
            }
            "upi_collect".equals(paymentType, true) && paymentMethod is ZUPICollect -> {
                displayText = paymentMethod.name ?: ""
                image = paymentMethod.imageUrl
            }
            paymentMethod is Subtype -> {
                displayText = paymentMethod.displayText
                image = paymentMethod.imageUrl
            }
            else -> {
                image = null
                displayText = null
            }
        }
        // Null and empty both become "", which keeps the !! on the return from failing.
        val finalImage = if (image.isNullOrEmpty()) "" else image
        val finalDisplayText = if (displayText.isNullOrEmpty()) "" else displayText
        return finalImage!! to finalDisplayText!!
    }

    /**
     * Combo boxes whose display price differs from minPrice return minPrice and ignore price.
     * Otherwise the item's offer is applied to price; with no offer, or an unlisted type, price
     * comes back unchanged.
     */
    @JvmStatic
    fun getEffectivePrice(item: ZMenuItem, price: Double): Double {
        return when {
            isComboBox(item) && item.displayItemPrice != item.minPrice -> item.minPrice
            else -> {
                val offerData = item.offerData
                val isPercentage = offerData is PercentageOffer
                val maxCap = when (offerData) {
                    is PercentageOffer -> offerData.maxAmount?.toDouble() ?: 0.toDouble()
                    is AbsoluteOffer -> offerData.maxAmount?.toDouble() ?: 0.toDouble()
                    else -> 0.toDouble()
                }
                // A missing or zero cap becomes Double.MAX_VALUE, so minOf keeps the whole
                // discount.
                val finalMaxCap = if (maxCap == 0.toDouble()) {
                    Double.MAX_VALUE
                } else {
                    maxCap
                }
                when {
                    isPercentage -> {
                        // valueOrZero is a percentage: price 200 at 20% gives a discount of 40;
                        // with a cap of 30 the result is 170.
                        val discountPercent = (offerData as PercentageOffer).valueOrZero / 100.0
                        val discount = price * discountPercent
                        price - minOf(discount, finalMaxCap)
                    }
                    offerData is AbsoluteOffer -> {
                        // A value of 50 on a price of 200 gives 150; a discount larger than the
                        // price gives 0.0.
                        val discount = minOf(finalMaxCap, offerData.valueOrZero.toDouble())
                        if (price >= discount) price - discount else 0.0
                    }
                    offerData is FlatRateOffer -> {
                        when {
                            // A flat rate replaces the price: a value of 99 gives 99 for a price
                            // of 150, but a price of 80 stays 80.
                            price >= offerData.valueOrZero -> offerData.valueOrZero.toDouble()
                            else -> price
                        }
                    }
                    else -> price
                }
            }
        }
    }
}
