/*
 * Binds one cart line item from CartOrderItemData to a recycled row: dietary icon, image, tags,
 * name, add-on text, stepper, cake customisation message, prices, offer tag and description,
 * instruction and cart description. All child views are looked up once when the holder is built.
 * bind then sets content and visibility section by section. The price section first computes
 * per-unit and line-total discount figures for the item's offer type, then uses those figures to
 * pick how the total price is drawn. Later sections, such as the gold branch, the zero-quantity
 * super add-on rule and applyColorConfig, can overwrite what earlier sections wrote. Stepper taps
 * and onPrimaryAction read the data stored by the last bind and report to CartActionListener with
 * the position from getItemPosition.
 */
package app.cart.billing.holders

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.FlexboxLayout
import com.library.zomato.ordering.R
import com.library.zomato.ordering.data.AbsoluteOffer
import com.library.zomato.ordering.data.BxgyOffer
import com.library.zomato.ordering.data.FlatRateOffer
import com.library.zomato.ordering.data.FreebieOffer
import com.library.zomato.ordering.data.MenuItemColorConfig
import com.library.zomato.ordering.data.OrderItem
import com.library.zomato.ordering.data.PercentageOffer
import com.library.zomato.ordering.data.ValueableOffer
import com.library.zomato.ordering.menucart.rv.data.cart.CartOrderItemData
import com.library.zomato.ordering.menucart.rv.data.customisation.MenuCustomisationMessageInfo
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.lib.animation.ZLottieAnimationView
import com.zomato.ui.lib.atom.ZIconFontTextView
import com.zomato.ui.lib.atom.ZTag
import com.zomato.ui.lib.atom.ZTextView
import com.zomato.ui.lib.atom.ZTruncatedTextView
import com.zomato.ui.lib.data.text.TextData
import com.zomato.ui.lib.data.text.ZTagData
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.molecules.ZStepper
import com.zomato.ui.lib.utils.getColorFromData
import com.zomato.ui.lib.utils.setTextOrHideDefault
import com.zomato.ui.lib.utils.setZTextDataDefault
import com.zomato.zimageloader.ZImageLoader
import app.location.CurrencyFormatter
import app.menu.curation.CartMessageHelper
import app.menu.curation.CartUtils
import app.ui.rv.snippets.SnippetActionCallbacks
import app.ui.snippet.contract.tags.FlexTagRenderer
import app.util2.CommonHelpers
import app.common.ListUtils
import app.utils.ZImageUtils
import app.ext.replacePlaceholders
import app.utils.ResourceHelper
import kotlin.math.min

/**
 * Holds one cart row. colorConfig supplies stepper and price colours and feeds applyColorConfig.
 * showEditButton decides whether the customisation edit button shows, and whether a customisation
 * container with no message stays visible.
 */
open class CartItemViewHolder(
    itemView: View,
    val actionListener: CartActionListener?,
    private val colorConfig: MenuItemColorConfig? = null,
    private val showEditButton: Boolean = false
) : RecyclerView.ViewHolder(itemView), SnippetActionCallbacks {

    /**
     * Callbacks to the list's owner. Each gets the bound OrderItem and, where it takes one, the
     * position from getItemPosition, so a rail-emulating row always reports 0.
     */
    interface CartActionListener {
        fun onItemIncremented(orderItem: OrderItem, position: Int)
        fun onItemDecremented(orderItem: OrderItem, position: Int)
        fun onItemRemoved(orderItem: OrderItem, position: Int)
        /**
         * Asked only on a plus tap, after the max-quantity check passes and only when the item is
         * not edited through customisation; false makes the tap do nothing, with no message.
         */
        fun canIncrementItem(orderItem: OrderItem): Boolean
        fun onEditCustomisation(orderItem: OrderItem, position: Int)
        fun showErrorMessage(title: String, message: String)
        fun onSuperAddOnRemoved(orderItem: OrderItem, position: Int)
    }

    // Views
    private var dishNameText: ZTextView? = itemView.findViewById(R.id.dish_name)
    /**
     * Every view reference is nullable and used through ?. so a layout without one of these ids
     * just skips that part of bind.
     */
    private var descriptionText: ZTruncatedTextView? = itemView.findViewById(R.id.dish_desc)
    private var tagsContainer: FlexboxLayout? = itemView.findViewById(R.id.textTagsContainer)
    private var imageView: ImageView? = itemView.findViewById(R.id.image_view)
    private var finalPriceText: ZTextView? = itemView.findViewById(R.id.dish_final_price)

    init {
        itemView.findViewById<ZTextView>(R.id.dish_original_price)
    }

    private var totalPriceText: ZTextView? = itemView.findViewById(R.id.total_price)
    private var stepper: ZStepper? = itemView.findViewById(R.id.dish_stepper)
    var vegNonVegIcon: ImageView? = itemView.findViewById(R.id.veg_non_veg_icon)
    private var offerTag: ZTag? = itemView.findViewById(R.id.offer_tag)
    private var superAddOnTag: ZTag? = itemView.findViewById(R.id.super_add_on)
    private var offerLottie: ZLottieAnimationView? = itemView.findViewById(R.id.offer_lottie)
    private var offerDescription: ZTextView? = itemView.findViewById(R.id.offer_description)
    private var discountText: ZTextView? = itemView.findViewById(R.id.discount)
    private var instructionText: ZTextView? = itemView.findViewById(R.id.order_instruction)
    private var cartDescriptionText: ZTextView? = itemView.findViewById(R.id.item_cart_description)

    private val customisationContainer: LinearLayout? =
        itemView.findViewById(R.id.cust_message_container)
    private val customisationIcon: ZIconFontTextView? =
        itemView.findViewById(R.id.cust_edit_message_icon)
    private val customisationMessage: ZTextView? =
        itemView.findViewById(R.id.cust_edit_message)
    private val customisationEditButton: ZTextView? =
        itemView.findViewById(R.id.cust_edit_message_button)

    /**
     * Computed once per holder from the device width and passed with expandedImageSize to
     * getProportionalImageUrl, which builds the image URL.
     */
    private val pageSidePadding: Int =
        CommonHelpers.computeMinusProduct(R.dimen.sushi_spacing_page_side, 2, ViewUtils.getDeviceWidth())
    private val expandedImageSize: Int = ResourceHelper.getDimensionPixelOffset2(R.dimen.expanded_image_cart_item)
    /**
     * Read from the inflated layout before any bind changes it, so a later bind can restore the
     * original margin after a row has set it to zero.
     */
    private val dishNameDefaultMarginStart: Int =
        (dishNameText?.layoutParams as? ConstraintLayout.LayoutParams)?.marginStart ?: 0

    // Data
    var cartItemData: CartOrderItemData? = null
    /**
     * Reset at the start of every bind from isEmulatingRailItem, where null counts as false; it
     * controls getItemPosition and onPrimaryAction.
     */
    protected var emulatingRailItem: Boolean = false

    /**
     * Each section writes both content and visibility on every path, because the holder is reused
     * and would otherwise keep the previous row's views. The data is stored in cartItemData first
     * so stepper callbacks and onPrimaryAction see the latest item.
     */
    fun bind(cartItemData: CartOrderItemData) {
        emulatingRailItem = cartItemData.isEmulatingRailItem == true
        this.cartItemData = cartItemData
        val orderItem = cartItemData.orderItem

        // Veg/Non-veg icon
        if (!TextUtils.isEmpty(orderItem.resultantDietaryTagImageUrl)) {
            ZImageLoader.loadImage(
                vegNonVegIcon,
                null,
                orderItem.resultantDietaryTagImageUrl
            )
            vegNonVegIcon?.visibility = View.VISIBLE
        } else {
            vegNonVegIcon?.visibility = if (cartItemData.atleastOneOrderItemHasIcon) View.INVISIBLE else View.GONE
        }

        // Image
        if (!TextUtils.isEmpty(orderItem.imageUrl) && cartItemData.showImage) {
            val imageUrl = ZImageUtils.getProportionalImageUrl(orderItem.imageUrl, expandedImageSize, pageSidePadding)
            ZImageLoader.loadImage(imageView, null, imageUrl)
            imageView?.visibility = View.VISIBLE
        } else {
            imageView?.visibility = View.GONE
        }

        // Tags
        val tags = cartItemData.tags?.takeIf { it.isNotEmpty() }
        tagsContainer?.let { container ->
            if (tags != null) {
                container.visibility = View.VISIBLE
                FlexTagRenderer.addTags(container, tags, 2)
            } else {
                container.visibility = View.GONE
            }
        }

        // Dish name
        dishNameText?.text = orderItem.item_name

        // Adjust dish name layout depending on whether any item in the cart has an icon
        (dishNameText?.layoutParams as? ConstraintLayout.LayoutParams)?.let { layoutParams ->
            layoutParams.marginStart =
                if (cartItemData.atleastOneOrderItemHasIcon) dishNameDefaultMarginStart else ResourceHelper.getDimensionPixelOffset2(
                    R.dimen.dimen_0
                )
            dishNameText?.layoutParams = layoutParams
        }

        // Addons description
        val descBuffer = StringBuilder(CartUtils.helper.buildAddOnsText(orderItem))
        if (descBuffer.isNotBlank()) {
            descriptionText?.visibility = View.VISIBLE
            descriptionText?.setTextWithTruncation(descBuffer)
        } else {
            descriptionText?.visibility = View.GONE
        }

        // Total price
        totalPriceText?.visibility =
            if (cartItemData.shouldShowTotalPrice) View.VISIBLE else View.GONE
        stepper?.visibility =
            if (cartItemData.shouldShowStepper) View.VISIBLE else View.GONE

        // Stepper
        stepper?.let { stepperInstance ->
            with(CartMessageHelper) {
                itemView.context.applyStepperColors(
                    stepperInstance,
                    this@CartItemViewHolder.colorConfig?.stepperColorConfig
                )
            }

            stepperInstance.setEnabledColors(
                ResourceHelper.getColor3(R.color.sushi_black),
                ResourceHelper.getColor3(R.color.sushi_red_500),
                ResourceHelper.getColor3(R.color.sushi_red_500),
                ResourceHelper.getColor3(R.color.sushi_red_050)
            )
            stepperInstance.stepperType = 2
            stepperInstance.updateSize()
        }

        // The count is reset from the data on every bind. A new StepperInterface is installed each
        // time, so callbacks capture this bind's cartItemData parameter.
        stepper?.setCountAnimated(orderItem.quantity, false)
        stepper?.setStepperInterface(object : ZStepper.StepperInterface {
            // The count is lowered on screen first, then the item is flagged as a manual quantity
            // change and the listener is told. For example, a count of 3 shows 2 right away. With
            // no listener, or with the stepper disabled, nothing happens; the return leaves
            // onRemoveClicked because let is inline.
            override fun onRemoveClicked() {
                actionListener?.let { listener ->
                    if (this@CartItemViewHolder.cartItemData?.orderItem?.isStepperDisabled == true) {
                        return
                    }

                    val newQuantity = (stepper?.count ?: 0) - 1
                    stepper?.setCountWithType(newQuantity, 1, 1, true)

                    cartItemData.orderItem.setIsManualItemQuantityChange(true)
                    listener.onItemDecremented(cartItemData.orderItem, getItemPosition())
                }
            }

            override fun onAddClicked() {
                actionListener?.let { listener ->
                    if (this@CartItemViewHolder.cartItemData?.orderItem?.isStepperDisabled == true) {
                        return
                    }

                    // Only check max quantity limit if maxQuantity is set (greater than 0)
                    // Zero means no limit in the data
                    if (cartItemData.orderItem.quantity >= cartItemData.orderItem.maxQuantity && cartItemData.orderItem.maxQuantity > 0) {
                        listener.showErrorMessage(
                            ResourceHelper.getString2(R.string.oops),
                            String.format(
                                ResourceHelper.getString2( R.string.max_cart_limit),
                                cartItemData.orderItem.maxQuantity
                            )
                        )
                    } else {
                        // Items whose customisation is edited in the cart open editing on a plus
                        // tap instead of incrementing, and the stepper count is not changed here.
                        if (cartItemData.orderItem.isEnableCustomisationOnCart) {
                            listener.onEditCustomisation(cartItemData.orderItem, getItemPosition())
                        } else if (listener.canIncrementItem(cartItemData.orderItem)) {
                            // The count is raised on screen before onItemIncremented, matching the
                            // decrement path.
                            val newQuantity = (stepper?.count ?: 0) + 1
                            stepper?.setCountWithType(newQuantity, 1, 1, true)
                            listener.onItemIncremented(cartItemData.orderItem, getItemPosition())
                        }
                    }
                }
            }

            // Reaching the stepper's maximum does nothing here; limits are enforced in
            // onAddClicked.
            override fun onMaxCountReached() {
            }
        })

        // Show cake message
        if (cartItemData?.orderItem?.isCakeItem == true && cartItemData.orderItem?.instructions != null) {
            var instruction: MenuCustomisationMessageInfo? = null
            for (instructionVal in cartItemData.orderItem.instructions) {
                if (instructionVal.instructionIdentifier == cartItemData.orderItem.customisationMessageIdentifier) {
                    instruction = instructionVal
                    break
                }
            }

            if (instruction != null) {
                customisationContainer?.visibility = View.VISIBLE
                customisationIcon?.text = ResourceHelper.getString2( R.string.icon_font_instruction)

                // The button reads the edit string when a message exists. Otherwise the message is
                // hidden and the button shows secondaryCustomisationMessageTitle, or empty text
                // when that is null.
                if (instruction.message != null) {
                    customisationEditButton?.text =
                        ResourceHelper.getString2( R.string.edit_text)
                }

                if (instruction.message != null && customisationMessage != null) {
                    customisationMessage.setZTextDataDefault(
                        ZTextData.create(
                            type = 22,
                            text = instruction.message,
                            colorResId = R.color.sushi_grey_900
                        )
                    )
                } else {
                    customisationMessage?.visibility = View.GONE
                    customisationEditButton?.text =
                        cartItemData.orderItem?.secondaryCustomisationMessageTitle ?: ""
                }
                // This replaces the VISIBLE set above: a matched instruction with no message shows
                // the container only when showEditButton is true.
                customisationContainer?.visibility =
                    if (instruction.message == null && !showEditButton) View.GONE else View.VISIBLE

                // Add edit customization click listener
                if (cartItemData.orderItem != null && customisationContainer != null) {
                    customisationContainer.setOnClickListener(
                        OrderItemClickListener(
                            cartItemData.orderItem,
                            this)
                    )
                } else {
                    customisationContainer?.visibility = View.GONE
                }
            } else {
                customisationContainer?.visibility = View.GONE
            }
        } else {
            customisationContainer?.visibility = View.GONE
        }

        // Edit button
        customisationEditButton?.visibility = if (showEditButton) View.VISIBLE else View.GONE

        // Calculate prices
        var variableFinalPrice = orderItem.unit_cost
        var variableActualPrice = orderItem.unit_cost
        var variableActualTotalPrice = orderItem.total_cost
        val offerData = orderItem.offerData
        var percentageItemOffer = 0.0
        var absoluteItemOffer = 0.0

        val goldApplied = cartItemData.goldApplied

        // The branches are exclusive and the first match wins. With gold applied both discount
        // figures stay 0.0, so no discount path below fires on them.
        if (goldApplied == true) {
            // Gold is applied - no additional calculations needed for display
            variableActualTotalPrice = orderItem.total_cost
        } else if ("free_dish" == orderItem.itemType && orderItem.quantityCalculatedFree > 0) {
            // Free dish - exclude the cost of the free quantity
            variableActualTotalPrice =
                orderItem.total_cost - (orderItem.quantityCalculatedFree * orderItem.unit_cost)
        } else if ("BOX" == orderItem.comboType && orderItem.costBeforeBox > orderItem.unit_cost) {
            // If the box item have too many add ons and the price is greater than the actual box price
            variableFinalPrice = orderItem.costBeforeBox
            percentageItemOffer = orderItem.costBeforeBox - variableActualPrice
        } else if (offerData != null) {
            variableFinalPrice = orderItem.unit_cost
            // Percentage offer: unit_cost 200 at value 10 gives 200 × 10 / 100 = 20 off per unit
            // and an actual price of 180. The line total subtracts discountApplied, not the
            // per-unit figure times quantity.
            if (offerData is PercentageOffer) {
                percentageItemOffer = orderItem.unit_cost * offerData.valueOrZero / 100
                variableActualPrice = orderItem.unit_cost - percentageItemOffer
                absoluteItemOffer = offerData.discountApplied
                variableActualTotalPrice = orderItem.total_cost - absoluteItemOffer
            } else if (offerData is AbsoluteOffer) {
                percentageItemOffer =
                    min(
                        orderItem.unit_cost,
                        (offerData.discountApplied / orderItem.quantity)
                    )
                variableActualPrice = orderItem.unit_cost - percentageItemOffer
                absoluteItemOffer = offerData.discountApplied
                variableActualTotalPrice =
                    orderItem.total_cost - offerData.discountApplied
            } else if (offerData is FlatRateOffer) {
                percentageItemOffer = if (orderItem.unit_cost >= offerData.valueOrZero) {
                    orderItem.unit_cost - offerData.valueOrZero
                } else {
                    0.0 // as unit price can go to -ve in case of flat rate
                }
                variableActualPrice = orderItem.unit_cost - percentageItemOffer
                absoluteItemOffer = offerData.discountQuantity * percentageItemOffer
                variableActualTotalPrice = orderItem.total_cost - absoluteItemOffer
            } else if (offerData is BxgyOffer) {
                variableActualPrice = orderItem.unit_cost
                variableActualTotalPrice = offerData.discountedPrice
                absoluteItemOffer =
                    orderItem.total_cost - offerData.discountedPrice
            } else if (offerData is FreebieOffer) {
                if (offerData.currentStep != null) {
                    variableActualPrice = orderItem.unit_cost
                    variableActualTotalPrice = offerData.discountedPrice
                    absoluteItemOffer =
                        orderItem.total_cost - offerData.discountedPrice
                }
            }
        }

        // The undiscounted variableFinalPrice is shown only when a per-unit discount exists, the
        // offer is a ValueableOffer and gold is off; every other case shows variableActualPrice.
        if (percentageItemOffer != 0.0 && offerData is ValueableOffer && !goldApplied) {
            finalPriceText?.text =
                CurrencyFormatter.formatCurrency(
                    cartItemData.currency,
                    variableFinalPrice,
                    cartItemData.currencySuffix
                )
        } else {
            finalPriceText?.text =
                CurrencyFormatter.formatCurrency(
                    cartItemData.currency,
                    variableActualPrice,
                    cartItemData.currencySuffix
                )
        }

        // Freebie offer: show free or the discounted total
        if (absoluteItemOffer != 0.0 && offerData is FreebieOffer) {
            val offerText = CartMessageHelper.createStyledText(
                if (offerData.paidItemQuantity == 0)
                    ResourceHelper.getString2(R.string.free)
                else CurrencyFormatter.formatCurrency(
                    cartItemData.currency,
                    variableActualTotalPrice,
                    cartItemData.currencySuffix
                ),
                CurrencyFormatter.formatCurrency(
                    cartItemData.currency,
                    orderItem.total_cost,
                    cartItemData.currencySuffix
                ),
                if (offerData.paidItemQuantity == 0) R.color.sushi_blue_400 else null,
                R.color.sushi_grey_600
            )
            totalPriceText?.setText(offerText, TextView.BufferType.SPANNABLE)
        } else if (absoluteItemOffer == 0.0 && variableActualTotalPrice == 0.0 && offerData is FreebieOffer && offerData.currentStep != null) {
            val freeItemQuantity = offerData.currentStep?.quantityLimit ?: 0
            val freeItemPrice = orderItem.unit_cost * freeItemQuantity
            val offerText = CartMessageHelper.createStyledText(
                ResourceHelper.getString2(R.string.free),
                CurrencyFormatter.formatCurrency(
                    cartItemData.currency,
                    freeItemPrice,
                    cartItemData.currencySuffix
                ),
                R.color.sushi_blue_400,
                R.color.sushi_grey_600
            )
            totalPriceText?.setText(offerText, TextView.BufferType.SPANNABLE)
        } else if (absoluteItemOffer != 0.0 && offerData !is BxgyOffer && !goldApplied) {
            // Show the discounted total with the original total struck through
            val text = CurrencyFormatter.formatCurrency(
                cartItemData.currency,
                variableActualTotalPrice,
                cartItemData.currencySuffix
            )

            val offerText = CartMessageHelper.createStyledText(
                text,
                CurrencyFormatter.formatCurrency(
                    cartItemData.currency,
                    orderItem.total_cost,
                    cartItemData.currencySuffix
                ),
                fcMainPriceColor = R.color.sushi_grey_600,
                startPriceColor = getColorFromData(itemView.context, colorConfig?.priceColorConfig?.textColor),
                mainPriceColor = getColorFromData(
                    itemView.context,
                    colorConfig?.priceColorConfig?.strikeOffColor
                )
            )
            totalPriceText?.setText(offerText, TextView.BufferType.SPANNABLE)
        } else if (absoluteItemOffer != 0.0 && offerData is BxgyOffer && !goldApplied) {
            // Special styling for BXGY
            val text = if (offerData.itemsFree == orderItem.quantity) ResourceHelper.getString2(R.string.free) else CurrencyFormatter.formatCurrency(
                cartItemData.currency,
                variableActualTotalPrice,
                cartItemData.currencySuffix
            )
            val orderItemText = CurrencyFormatter.formatCurrency(
                cartItemData.currency,
                orderItem.total_cost,
                cartItemData.currencySuffix
            )
            val offerText = CartMessageHelper.createStyledText(
                text,
                orderItemText,
                if (offerData.itemsFree == orderItem.quantity) R.color.sushi_blue_400 else null,
                R.color.sushi_grey_600,
                if (offerData.itemsFree != orderItem.quantity) getColorFromData(
                    itemView.context,
                    colorConfig?.priceColorConfig?.textColor
                ) else null,
                getColorFromData(
                    itemView.context,
                    colorConfig?.priceColorConfig?.strikeOffColor
                )
            )
            totalPriceText?.setText(offerText, TextView.BufferType.SPANNABLE)
        } else {
            // Just show the total price when there's no discount
            totalPriceText?.text = CurrencyFormatter.formatCurrency(
                cartItemData.currency,
                variableActualTotalPrice,
                cartItemData.currencySuffix
            )

            val priceColor = getColorFromData(itemView.context, colorConfig?.priceColorConfig?.textColor)
            priceColor?.let {
                totalPriceText?.setTextColor(it)
            }
        }
        // This replaces the earlier shouldShowTotalPrice setting, so showTotalPrice alone decides
        // whether the total shows.
        totalPriceText?.visibility =
            if (cartItemData.showTotalPrice) View.VISIBLE else View.GONE

        // Show discount text
        discountText?.setZTextDataDefault(
            ZTextData.create(
                type = 21,
                textData = offerData?.getDisplayTitle(),
                colorResId = R.color.sushi_blue_400
            )
        )
        discountText?.visibility = if (cartItemData.showOfferText) View.VISIBLE else View.GONE

        // Handle gold-specific UI display
        if (goldApplied == true) {
            // Show gold tag if gold is applicable and cost after applying gold is less than total cost
            if (orderItem.isGoldApplicable && orderItem.costAfterApplyingGold < orderItem.total_cost) {
                val tagText = cartItemData.goldBrandingText
                    ?: ResourceHelper.getString2(R.string.ui_kit_pro)

                offerTag?.apply {
                    text = tagText
                    setTagType(0)
                    setTagSize(4)
                    setAllCaps(true)
                    setTagColor(ResourceHelper.getColor3(R.color.sushi_pink_400))
                    setBorderColor(ResourceHelper.getColor3(R.color.sushi_pink_400))
                    setTextColor(ResourceHelper.getColor3(R.color.sushi_white))
                    visibility = View.VISIBLE
                }

                // Override total price display to show with gold styling
                val text =
                    CurrencyFormatter.formatCurrency(
                        cartItemData.currency,
                        orderItem.total_cost,
                        cartItemData.currencySuffix
                    )
                val offerText = if (orderItem.costAfterApplyingGold == 0.0) {
                    ResourceHelper.getString2(R.string.free)
                } else {
                    CurrencyFormatter.formatCurrency(
                        cartItemData.currency,
                        orderItem.costAfterApplyingGold,
                        cartItemData.currencySuffix
                    )
                }

                val priceText = CartMessageHelper.createStyledText(
                    offerText, text,
                    R.color.sushi_grey_600,
                    startPriceColor = if (orderItem.costAfterApplyingGold != 0.0) getColorFromData(
                        itemView.context,
                        colorConfig?.priceColorConfig?.textColor
                    ) else null,
                    mainPriceColor = getColorFromData(
                        itemView.context,
                        colorConfig?.priceColorConfig?.strikeOffColor
                    )
                )
                totalPriceText?.setText(priceText, TextView.BufferType.SPANNABLE)
            } else {
                // Hide gold tag if not applicable or cost not less than total
                offerTag?.visibility = View.GONE
            }

            // Gold offer text
            offerDescription?.visibility = View.VISIBLE
            offerDescription?.setTextColor(ResourceHelper.getColor3(R.color.sushi_pink_500))
            offerDescription?.setTextOrHideDefault(
                cartItemData.goldOfferText
            )
            offerLottie?.visibility = View.GONE
            superAddOnTag?.visibility = View.GONE
        } else if (offerData is FreebieOffer) {
            // Freebie offer
            offerTag?.visibility = View.GONE
            superAddOnTag?.visibility = View.GONE
            offerLottie?.visibility = View.GONE
            val freeText =
                buildFreebieText(offerData)

            // The freebie description needs both non-empty text from buildFreebieText and a
            // current step; otherwise it is hidden.
            if (!freeText.text.isNullOrEmpty() && offerData.currentStep != null) {
                offerDescription?.setZTextDataDefault(
                    ZTextData.create(
                        type = 12,
                        textData = freeText,
                        colorResId = R.color.sushi_blue_500
                    )
                )
            } else {
                offerDescription?.visibility = View.GONE
            }
        } else if (offerData?.getDisplayTitle()?.text != null && offerData is BxgyOffer) {
            offerTag?.visibility = View.GONE
            // With one free item a fixed string is used, otherwise the count is passed as an
            // argument. With no free items the description and lottie are hidden.
            if (offerData.itemsFree != 0) {
                offerDescription?.apply {
                    visibility = View.VISIBLE
                    setZTextDataDefault(
                        ZTextData.create(
                            type = 21,
                            text = if (offerData.itemsFree == 1)
                                ResourceHelper.getString2(R.string.bxgy_one_item_free)
                            else
                                ResourceHelper.getStringWithArg(R.string.bxgy_x_items_free, offerData.itemsFree),
                            colorResId = R.color.sushi_grey_700
                        )
                    )
                }

                // Progress resets to 0 on each bind. The animation plays only when
                // freeItemsChanged and it has not played yet; otherwise it jumps to the end frame.
                offerLottie?.apply {
                    visibility = View.VISIBLE
                    progress = 0f

                    if (offerData.freeItemsChanged && !offerData.lottiePlayed) {
                        playAnimation()
                    } else {
                        progress = 1f
                    }
                }
                // Written on the offer data itself, so rebinding the same offer shows the end
                // frame instead of replaying.
                offerData.lottiePlayed = true
            } else {
                offerDescription?.visibility = View.GONE
                offerLottie?.visibility = View.GONE
            }
            superAddOnTag?.visibility = View.GONE
        } else {
            // The super add-on tag shows only when its tag text is non-empty; the offer tag is
            // hidden on both paths.
            if (orderItem.superAddOnTag?.tagText?.text != null
                && orderItem.superAddOnTag != null && orderItem.superAddOnTag?.tagText?.text?.isNotEmpty() == true
            ) {
                offerTag?.visibility = View.GONE
                superAddOnTag?.visibility = View.VISIBLE
                superAddOnTag?.setZTagData(ZTagData.fromTagData(orderItem.superAddOnTag))
            } else {
                offerTag?.visibility = View.GONE
                superAddOnTag?.visibility = View.GONE
            }
            val itemDescription = orderItem.promoOrderItem
            // A free dish shows addedBottomTextText once quantity reaches the free count,
            // otherwise notAddedBottomTextText. For example, one free unit with quantity 1 shows
            // the added text.
            if ("free_dish" == orderItem.itemType && orderItem.quantityCalculatedFree > 0) {
                offerDescription?.visibility = View.VISIBLE
                if (orderItem.quantity >= orderItem.quantityCalculatedFree) {
                    offerDescription?.text = orderItem.addedBottomTextText
                } else {
                    offerDescription?.text = orderItem.notAddedBottomTextText
                }
            } else if (itemDescription != null && orderItem.quantity > 0) {
                offerDescription?.visibility = View.VISIBLE
                offerDescription.setZTextDataDefault(
                    ZTextData.create(
                        type = 12,
                        textData = itemDescription.offerText
                    )
                )
            } else if (orderItem.superAddOnTag?.tagText?.text != null &&
                orderItem.superAddOnTag != null &&
                orderItem.superAddOnTag?.tagText?.text?.isNotEmpty() == true &&
                !TextUtils.isEmpty(orderItem.addedBottomTextText)
            ) {
                val layoutParams = offerDescription?.layoutParams
                (layoutParams as? ConstraintLayout.LayoutParams)?.marginStart =
                    ResourceHelper.getDimensionPixelOffset2( R.dimen.sushi_spacing_micro)
                offerDescription?.layoutParams = layoutParams

                offerDescription?.visibility = View.VISIBLE
                offerDescription?.text = orderItem.addedBottomTextText
                offerDescription?.setTextColor(ResourceHelper.getColor3(R.color.sushi_grey_700))
            } else {
                val layoutParams = offerDescription?.layoutParams
                (layoutParams as? ConstraintLayout.LayoutParams)?.marginStart = 0
                offerDescription?.layoutParams = layoutParams

                offerDescription?.visibility = View.GONE
            }
            offerLottie?.visibility = View.GONE
        }

        // Instruction
        val instruction = orderItem.instruction?.instruction
        if (instruction != null) {
            instructionText?.visibility = View.VISIBLE
            itemView.findViewById<ZIconFontTextView>(R.id.icon_order_instruction)?.visibility =
                View.VISIBLE
            instructionText.setZTextDataDefault(
                ZTextData.create(
                    type = 12,
                    text = ListUtils.formatText(instruction),
                    colorAttr = android.R.attr.textColorSecondary
                )
            )
            ViewUtils.setRoundedBackground(
                instructionText,
                ResourceHelper.getColor3(R.color.sushi_grey_100),
                ResourceHelper.getDimension2(R.dimen.dimen_10)
            )
        } else {
            instructionText?.visibility = View.GONE
            itemView.findViewById<ZIconFontTextView>(R.id.icon_order_instruction)?.visibility =
                View.GONE
        }

        // Applied after all price branches, so a super add-on with quantity 0 always shows an
        // empty total, whatever was computed.
        val superAddOn = cartItemData.isSuperAdOnAndQuantityZero == true && orderItem.quantity == 0
        if (superAddOn) {
            totalPriceText?.text = ""
        }

        // An empty or null cartDescription hides the view.
        if (!TextUtils.isEmpty(orderItem.cartDescription)) {
            cartDescriptionText?.visibility = View.VISIBLE
            cartDescriptionText?.setZTextDataDefault(
                ZTextData.create(
                    type = 22,
                    text = orderItem.cartDescription,
                    colorResId = R.color.sushi_grey_700
                )
            )
        } else {
            cartDescriptionText?.visibility = View.GONE
        }

        // Apply color configuration
        applyColorConfig()
    }

    /**
     * Builds the freebie text by selecting the appropriate description based on user's progress.
     * Returns TextData with placeholders replaced with actual quantities.
     */
    private fun buildFreebieText(offerData: FreebieOffer): TextData {
        val freePackage: TextData? =
            if ((offerData.addedFreeItemQuantity) > 0) {
                // Use free_item_added description when free item is added
                offerData.getItemCartDescriptions()?.find {
                    it.type.equals(
                        "free_item_added",
                        ignoreCase = true
                    )
                }?.text
            } else {
                // Otherwise use the free_item_eligible description
                offerData.getItemCartDescriptions()?.find {
                    it.type.equals(
                        "free_item_eligible",
                        ignoreCase = true
                    )
                }?.text
            }

        // to_get_free_item_count comes from the current step's quantityLimit when that is present.
        val dishesRequiredToGetFreeItem =
            (offerData.currentStep?.quantityLimit ?: (0 - offerData.addedFreeItemQuantity))
        val textValues = hashMapOf(
            "to_get_free_item_count" to dishesRequiredToGetFreeItem.toString(),
            "free_item_added_count" to offerData.addedFreeItemQuantity.toString()
        )

        // Replace placeholders in the text
        val formattedText = freePackage?.text?.let {
            it.replacePlaceholders(textValues)
        }

        return TextData(
            formattedText,
            freePackage?.color,
            freePackage?.font,
            freePackage?.prefixIcon,
            freePackage?.suffixIcon,
            freePackage?.bg_color
        )
    }

    /**
     * Rail-emulating rows always report 0; others report adapterPosition, which RecyclerView gives
     * as NO_POSITION (-1) while the holder is not attached to a position.
     */
    fun getItemPosition(): Int {
        return if (emulatingRailItem) {
            0
        } else {
            adapterPosition
        }
    }

    /**
     * Apply color configuration to views
     */
    private fun applyColorConfig() {
        val config = colorConfig ?: return
        val context = itemView.context

        // Apply background color
        getColorFromData(
            context,
            config.bgColor
        )?.let { bgColor ->
            itemView.setBackgroundColor(bgColor)
        }

        // Apply text colors
        getColorFromData(
            context,
            config.nameTextColor
        )?.let { textColor ->
            dishNameText?.setTextColor(textColor)
        }

        getColorFromData(
            context,
            config.priceColorConfig?.textColor
        )?.let { priceColor ->
            finalPriceText?.setTextColor(priceColor)
        }

        getColorFromData(
            context,
            config.descriptionTextColor
        )?.let { descColor ->
            descriptionText?.setTextColor(descColor)
        }
    }

    /**
     * Acts only for a super add-on shown as a rail item, reporting its removal at position 0; any
     * other row ignores the primary action.
     */
    override fun onPrimaryAction() {
        cartItemData?.orderItem?.let { orderItem ->
            if (orderItem.isSuperAddOn && emulatingRailItem) {
                actionListener?.onSuperAddOnRemoved(orderItem, getItemPosition())
            }
        }
    }

    /**
     * No secondary action is handled for this row.
     */
    override fun onSecondaryAction() {

    }
}
