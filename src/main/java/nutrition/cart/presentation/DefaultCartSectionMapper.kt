/*
 * Turns the cart's server sections into an ordered list of RecyclerView items and builds the
 * two-part cart header. buildCartItems walks the sections once in their given order and picks a
 * branch by each section's runtime type. Each branch appends zero, one or several items, so the
 * output follows input order, with separator lines around tip sections and after checkbox
 * sections. Section ids are copied onto the produced items. Some branches write into the incoming
 * models: credits bill-row titles get new text, and delivery instruction data receives the section
 * id. The two methods share no state and can be called in any order.
 */
package nutrition.cart.presentation

import com.library.zomato.ordering.data.tips.TipPopup
import com.library.zomato.ordering.dine.DineUtils
import com.library.zomato.ordering.menucart.models.CartUserInfoData
import com.library.zomato.ordering.menucart.rv.data.cart.CartTipData
import com.library.zomato.ordering.nutrition.models.NutritionMenuItemActionData
import com.library.zomato.ordering.nutrition.models.NutritionStoreMetaData
import com.zomato.library.nutrition.R
import com.zomato.library.nutrition.pages.cart.data.NutritionCartBillSection
import com.zomato.library.nutrition.pages.cart.data.NutritionCartCheckboxSection
import com.zomato.library.nutrition.pages.cart.data.NutritionCartDeliveryInstructionData
import com.zomato.library.nutrition.pages.cart.data.NutritionCartDisclaimerSection
import com.zomato.library.nutrition.pages.cart.data.NutritionCartHeaderData
import com.zomato.library.nutrition.pages.cart.data.NutritionCartMenuItemSection
import com.zomato.library.nutrition.pages.cart.data.NutritionCartSavingsData
import com.zomato.library.nutrition.pages.cart.data.NutritionCartSection
import com.zomato.library.nutrition.pages.cart.data.NutritionCartTagSection
import com.zomato.library.nutrition.pages.cart.data.NutritionCartTipSection
import com.zomato.library.nutrition.pages.cart.data.NutritionCartUserInfoSection
import com.zomato.library.nutrition.pages.cart.domain.NutritionCartHeaderViewData
import com.zomato.library.nutrition.views.billSection.NutritionBillSectionData
import com.zomato.library.nutrition.views.billSection.NutritionBillSectionItemData
import com.zomato.library.nutrition.views.cartItem.NutritionCartItemData
import com.zomato.ui.lib.data.ColorData
import com.zomato.ui.lib.data.ContainerViewData
import com.zomato.ui.lib.data.CornerRadiusData
import com.zomato.ui.lib.data.checkbox.ZCheckboxData
import com.zomato.ui.lib.data.config.LayoutConfigData
import com.zomato.ui.lib.data.stepper.ZStepperData
import com.zomato.ui.lib.data.text.ZColorData
import com.zomato.ui.lib.data.text.ZIconData
import com.zomato.ui.lib.data.text.ZImageData
import com.zomato.ui.lib.data.text.ZTagData
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.data.ztextview.ZTextViewItemData
import com.zomato.ui.lib.data.ztextview.ZTextViewItemRendererData
import com.zomato.ui.lib.organisms.snippets.checkbox.ZCheckboxSnippetData
import com.zomato.ui.lib.snippets.SnippetConfigSeparatorType
import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import app.menu.curation.CartMessageHelper
import f.j.b.f.h.a.um
import java.math.BigDecimal

/**
 * Holds no fields, so one instance can serve any number of calls from any caller.
 */
class DefaultCartSectionMapper : CartSectionMapper {
    /**
     * Returns null only when no header data is given; otherwise it always returns view data, even
     * when both the location part and the delivery part come out null.
     */
    override fun buildHeader(data: NutritionCartHeaderData?): NutritionCartHeaderViewData? {
        data ?: return null

        // The location header is built from locationInfo, and its right button is given a black
        // 500 color only when that button exists and has no color yet; the safe calls leave a
        // missing button missing.
        val locationHeader = data.locationInfo?.let { headerData ->
            CartMessageHelper.buildCartHeader(headerData).apply {
                rightButton?.color =
                    rightButton?.color ?: ColorData(
                        "black",
                        "500",
                    )
            }
        }

        // The delivery header goes through the same helper but keeps whatever button color the
        // helper produced, with no default applied.
        val deliveryHeader = data.deliveryInfo?.let {
            CartMessageHelper.buildCartHeader(it)
        }

        return NutritionCartHeaderViewData(locationHeader, deliveryHeader)
    }

    /**
     * Null or empty sections give an empty list, and section types not matched by the when below
     * add nothing, because the when has no else branch.
     */
    override fun buildCartItems(
        sections: List<NutritionCartSection>?,
        storeMeta: NutritionStoreMetaData?,
        availableZCredits: Float,
    ): List<UniversalRvData> {
        // Mutable accumulator; every branch appends with +=, so items stay in section order and
        // multi-item branches keep their internal order.
        val cartItems = ArrayList<UniversalRvData>()
        sections?.forEach { item ->
            when (item) {
                is NutritionCartTagSection -> {
                    // A tag section without a tag is skipped entirely; return@forEach only moves
                    // on to the next section rather than leaving buildCartItems.
                    val tag = item.tag ?: return@forEach
                    val sectionIds = item.id
                    // Renders the tag text as a pill rounded on all four corners, using the tag's
                    // own background and border colors, with no elevation and no margin.
                    cartItems += ZTextViewItemRendererData(
                        textViewItemData = ZTextViewItemData(
                            ZTextData.create(
                                23,
                                tag.tagText,
                            ),
                            layoutConfigData = LayoutConfigData(
                                marginTop = R.dimen.sushi_spacing_macro,
                                marginBottom = R.dimen.sushi_spacing_macro,
                                gravity = 17,
                            ),
                        ),
                        spacingConfiguration = DineUtils.getSpacingConfiguration(
                            R.dimen.sushi_spacing_page_side,
                            R.dimen.sushi_spacing_page_side,
                            R.dimen.sushi_spacing_extra,
                            R.dimen.sushi_spacing_base,
                        ),
                        containerViewData = ContainerViewData(
                            bgColor = tag.tagColorData,
                            strokeColor = tag.borderColor,
                            cornerRadiusModel = CornerRadiusData(isTopLeft = true, isTopRight = true, isBottomLeft = true, isBottomRight = true),
                            shouldShowMargin = false,
                            hasElevation = false,
                            cornerRadius = R.dimen.sushi_spacing_macro,
                        ),
                        id = sectionIds,
                    )
                }
                is NutritionCartMenuItemSection -> {
                    val stepperData = item.stepperData
                    val actionData = stepperData?.clickAction?.actionData
                    // The stepper's action data is handed the stepper data only when it is
                    // NutritionMenuItemActionData, before the row is built; other action types, or
                    // a missing stepper or click action, skip this step.
                    if (actionData is NutritionMenuItemActionData) {
                        actionData.extractAndSaveBaseTrackingData(stepperData)
                    }

                    val sectionIds = item.id
                    // Builds one cart row from the matching section fields. Title, subtitle and
                    // subtitle4 get fixed grey color resources, and the background falls back to
                    // white when bgColor is absent.
                    cartItems += NutritionCartItemData(
                        sectionIds,
                        ZIconData.create(item.icon),
                        ZTextData.create(24, item.title, colorRes = R.color.sushi_grey_900),
                        ZTextData.create(22, item.subtitle, colorRes = R.color.sushi_grey_600),
                        ZTextData.create(23, item.subtitle2),
                        ZTextData.create(23, item.subtitle3),
                        ZTextData.create(22, item.disclaimer),
                        ZTextData.create(12, item.subtitle4, colorRes = R.color.sushi_grey_700),
                        ZStepperData.fromStepperData(item.stepperData),
                        ZTagData.fromTagData(item.tagData),
                        ZImageData.fromImageData(item.image),
                        ZColorData.create(item.bgColor, defaultColorRes = R.color.sushi_white),
                        spacingConfiguration = run {
                            // Bottom spacing is added only for rows that carry their own
                            // background color. For example, a row with bgColor set gets
                            // spacingBottom size20, while a row without it gets a null spacing
                            // configuration.
                            item.bgColor ?: return@run null
                            DineUtils.getSpacingConfiguration(spacingBottom = R.dimen.size20)
                        },
                    )
                }
                is NutritionCartTipSection -> {
                    val sectionIds = item.id
                    // A tip section emits three items in order: a full-width separator line, the
                    // tip data and a closing separator line.
                    cartItems += SnippetConfigSeparatorType.lineEndToEnd()
                    // A null amount becomes a total of 0.0. currencySuffix is true only when
                    // currencyAffix equals "suffix", so a null store meta or any other value gives
                    // false. The section itself is kept as parentNetworkData.
                    cartItems += CartTipData(
                        item.title,
                        item.subtitle,
                        null,
                        emptyList(),
                        total = BigDecimal.valueOf(item.amount ?: 0.0),
                        currency = storeMeta?.currency ?: "",
                        currencySuffix = storeMeta?.currencyAffix == "suffix",
                        tipPopup = TipPopup(),
                        savedCheckBox = item.saveTipCheckBox,
                        highlightPillIndex = -1,
                        parentNetworkData = item,
                        bgColor = item.bgColor,
                        id = sectionIds,
                        tipButtons = item.pillButtons,
                    )
                    cartItems += SnippetConfigSeparatorType.lineEndToEnd()
                }
                is NutritionCartBillSection -> {
                    // A null items list leaves the bill section with null items; otherwise every
                    // source row is converted in order, apart from credits rows that may be
                    // dropped below.
                    val items = item.items?.let { sourceItems ->
                        ArrayList<NutritionBillSectionItemData>().apply {
                            sourceItems.forEach { billItem ->
                                val title = if (billItem.type == "zcredits") {
                                    // The z-credits row is shown only when credits are available
                                    if (availableZCredits <= 0f) return@forEach
                                    // Builds a single-entry map from the row type to the credits
                                    // as Float text, for example 50f gives "zcredits" to "50.0".
                                    // This map is passed to um.W0 together with the current title
                                    // text.
                                    val convertedList = mapOf(billItem.type to availableZCredits.toString())
                                    // apply changes the source row's title in place and yields
                                    // that same object. The section model therefore keeps the
                                    // rewritten text afterwards, a null title leaves title null,
                                    // and a null text stays null.
                                    billItem.title?.apply {
                                        text =
                                            billItem.title?.text?.let { text ->
                                                um.W0(
                                                    text,
                                                    convertedList
                                                )
                                            }
                                    }
                                } else {
                                    billItem.title
                                }
                                // Every kept row, credits or not, gets title and subtitle built
                                // the same way, and both buttons are passed through unchanged.
                                this += NutritionBillSectionItemData(
                                    title = ZTextData.create(
                                        23,
                                        title,
                                    ),
                                    subtitle = ZTextData.create(
                                        23,
                                        billItem.subtitle,
                                    ),
                                    button = billItem.button,
                                    button2 = billItem.button2,
                                )
                            }
                        }
                    }
                    // The bill section is appended even when its items are null or end up empty
                    // after credits rows are dropped.
                    cartItems += NutritionBillSectionData(
                        id = item.id,
                        items = items,
                        spacingConfiguration = DineUtils.getSpacingConfiguration(
                            R.dimen.sushi_spacing_page_side,
                            R.dimen.sushi_spacing_page_side,
                            R.dimen.sushi_spacing_extra,
                            R.dimen.sushi_spacing_extra,
                        ),
                    )
                }
                is NutritionCartUserInfoSection -> {
                    // Copies the section's id, title, subtitle and right button onto a new
                    // CartUserInfoData.
                    cartItems += CartUserInfoData().apply {
                        id = item.id
                        title = item.title
                        subtitle = item.subtitle
                        rightButton = item.rightButton
                    }
                }
                is NutritionCartCheckboxSection -> {
                    // The checkbox model is built from the section's checkbox with grey 800 and
                    // grey 700 color resources, a full-width subtitle and shared scroll enabled.
                    val checkboxData = ZCheckboxData.create(
                        item.checkbox,
                        R.color.sushi_grey_800,
                        R.color.sushi_grey_700,
                        showSubtitleFullWidth = true,
                        isSharedScroll = true,
                    )
                    cartItems += ZCheckboxSnippetData(
                        checkboxData,
                        spacingConfiguration = DineUtils.getSpacingConfiguration(
                            R.dimen.sushi_spacing_macro,
                            R.dimen.sushi_spacing_page_side,
                            R.dimen.sushi_spacing_extra,
                            R.dimen.sushi_spacing_extra,
                        ),
                        id = item.id,
                    )
                    // A separator line always follows each checkbox snippet.
                    cartItems += SnippetConfigSeparatorType.lineEndToEnd()
                }
                is NutritionCartDisclaimerSection -> {
                    // The disclaimer title becomes a plain text row in grey 700, with no container
                    // and no layout config.
                    cartItems += ZTextViewItemRendererData(
                        textViewItemData = ZTextViewItemData(
                            ZTextData.create(
                                23,
                                item.title,
                                colorRes = R.color.sushi_grey_700,
                            ),
                        ),
                        spacingConfiguration = DineUtils.getSpacingConfiguration(
                            R.dimen.sushi_spacing_page_side,
                            R.dimen.sushi_spacing_page_side,
                            R.dimen.sushi_spacing_extra,
                            R.dimen.sushi_spacing_macro,
                        ),
                        id = item.id,
                    )
                }
                is NutritionCartDeliveryInstructionData -> {
                    // The section's own delivery instruction object is appended after its id is
                    // overwritten with the section id; a null object adds nothing.
                    item.deliveryInstructionData?.apply {
                        id = item.id
                        cartItems += this
                    }
                }
                is NutritionCartSavingsData -> {
                    // Savings appear as a standalone bill-row item, not inside a bill section.
                    // Title and subtitle are blue, there are no buttons, and the colors come from
                    // the section's background and border.
                    cartItems += NutritionBillSectionItemData(
                        title = ZTextData.create(
                            22,
                            item.title,
                            colorRes = R.color.sushi_blue_500,
                        ),
                        subtitle = ZTextData.create(
                            22,
                            item.subtitle,
                            colorRes = R.color.sushi_blue_500,
                        ),
                        button = null,
                        button2 = null,
                        bgColor = ZColorData.create(item.bgColor),
                        borderColor = ZColorData.create(item.borderColor),
                        paddingLayoutConfigData = LayoutConfigData(
                            marginTop = R.dimen.sushi_spacing_macro,
                            marginBottom = R.dimen.sushi_spacing_macro,
                            marginStart = R.dimen.sushi_spacing_macro,
                            marginEnd = R.dimen.sushi_spacing_macro,
                        ),
                        spacingConfiguration = DineUtils.getSpacingConfiguration(
                            R.dimen.sushi_spacing_page_side,
                            R.dimen.sushi_spacing_page_side,
                            R.dimen.sushi_spacing_nano,
                            R.dimen.sushi_spacing_macro,
                        ),
                        id = item.id,
                    )
                }
            }
        }

        // A new list is built on each call; nothing is cached between calls.
        return cartItems
    }
}
