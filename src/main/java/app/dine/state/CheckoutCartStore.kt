/*
 * Turns checkout cart page data into the flat list of rows the cart screen renders. mapCartItems
 * walks the page's sections in order and emits rows for enclosed bills, settlement option headers,
 * expandable per-user suborders, bill lines and the tip picker. Expanded suborders call
 * mapSubOrderSections to append their section headers and dishes, and expansion carries over from
 * a map of earlier header states. Several steps write back into the network objects they read, so
 * the same page data changes after mapping.
 */
package app.dine.state

import com.library.zomato.ordering.R
import com.library.zomato.ordering.dine.DineUtils
import com.library.zomato.ordering.dine.checkoutCart.data.DineCheckoutCartPageData
import com.library.zomato.ordering.dine.commons.DineCheckoutBillItemType1Data
import com.library.zomato.ordering.dine.commons.DineCheckoutCartSettlementOptions
import com.library.zomato.ordering.dine.commons.DineCheckoutCartUserSuborders
import com.library.zomato.ordering.dine.commons.DineEnclosedBillsData
import com.library.zomato.ordering.dine.commons.DineMenuSuborderDishData
import com.library.zomato.ordering.dine.commons.DineSelectTipActionData
import com.library.zomato.ordering.dine.commons.DineSubOrderSection
import com.library.zomato.ordering.dine.commons.DineTipSection
import com.library.zomato.ordering.dine.commons.snippets.checkoutCartBillItemType1.ZDineCheckoutBillItemType1Data
import com.library.zomato.ordering.dine.commons.snippets.checkoutCartPayOptHeader.ZDineCheckoutPayOptHeaderData
import com.library.zomato.ordering.dine.commons.snippets.enclosedBillsView.ZDineEnclosedBillsData
import com.library.zomato.ordering.dine.commons.snippets.gradientBanner.ZDineGradientBannerData
import com.library.zomato.ordering.dine.commons.snippets.suborderDish.ZDineMenuSuborderDishData
import com.library.zomato.ordering.dine.commons.snippets.suborderHeader.ZDineMenuSubOrderHeaderData
import com.library.zomato.ordering.dine.commons.snippets.userItemView.ZDineUserItem
import com.library.zomato.ordering.menucart.rv.data.cart.CartTipData
import com.zomato.ui.lib.data.ColorData
import com.zomato.ui.lib.data.checkbox.ZCheckboxData
import com.zomato.ui.lib.data.config.LayoutConfigData
import com.zomato.ui.lib.data.text.ZColorData
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

import java.math.BigDecimal

/**
 * Has no mutable state of its own, but it does modify the suborder and dish objects passed to it.
 */
class CheckoutCartStore : CheckoutCartMapper {

    /**
     * One shared colour object is passed to every separator placed under a suborder block.
     */
    val greyColorData = ColorData("grey", "100")

    override fun mapCartItems(
        pageData: DineCheckoutCartPageData,
        oldHeaderExpandedMap: MutableMap<String, Boolean>
    ): MutableList<UniversalRvData> {
        // Stays empty when the page has no sections, so an empty or null cartItemsList maps to an
        // empty list.
        val list = mutableListOf<UniversalRvData>()
        pageData.cartItemsList?.takeIf { it.isNotEmpty() }?.let { sections ->
            for (item in sections) {
                // The when has no else branch, so any section of another type is skipped and adds
                // no row.
                when (item) {
                    is DineEnclosedBillsData -> {
                        list.add(ZDineEnclosedBillsData.fromNetworkData(item))
                    }
                    is DineCheckoutCartSettlementOptions -> {
                        val checkObj = item
                        val id = checkObj.id
                        val multiSelectKey = checkObj.multiSelectKey
                        val title = ZTextData.create(34, item.settlementOptionsTitle)
                        val subtitle = ZTextData.create(
                            24,
                            item.subtitle,
                            textColorAttr = android.R.attr.textColorSecondary
                        )
                        val checkbox = ZCheckboxData.create(item.checkBox, R.color.sushi_grey_800)
                        // Inside this lambda the name list refers to the users list, so the +=
                        // below adds to the new ZDineUserItem list and not to the result. Null
                        // users are dropped, and a null usersList leaves usersList null.
                        val usersList = item.usersList?.let { list ->
                            mutableListOf<ZDineUserItem>().apply {
                                list.forEach { data ->
                                    data?.let {
                                        this += ZDineUserItem.Companion.fromNetworkData(data)
                                    }
                                }
                            }
                        }
                        list.add(
                            ZDineCheckoutPayOptHeaderData(
                                id,
                                multiSelectKey,
                                title,
                                subtitle,
                                checkbox,
                                usersList
                            )
                        )
                    }
                    is DineCheckoutCartUserSuborders -> {
                        val suborders = item
                        val id = suborders.id

                        // This keeps a header open across reloads by writing into the network
                        // object. A false or missing entry does not collapse it, so the server's
                        // own isExpanded value then stands.
                        if (oldHeaderExpandedMap[item.id] == true) {
                            suborders.isExpanded = 1
                        }

                        // A null value counts as collapsed. Only exactly 1 expands, so a value of
                        // 2 would stay closed.
                        val expanded = (suborders.isExpanded ?: 0)
                        list.add(
                            ZDineMenuSubOrderHeaderData.Companion.fromUserSuborderData(
                                suborders
                            )
                        )
                        if (expanded == 1 && suborders.subOrderSection != null) {
                            // When the suborder has no id, its sub-sections and dishes are tagged
                            // with an empty string instead.
                            list.addAll(mapSubOrderSections(suborders.subOrderSection!!, id ?: ""))
                        }

                        // A separator follows every suborder block, whether it is expanded or
                        // collapsed, and it shares the suborder's id.
                        list.add(
                            DineUtils.createSeparatorItemData(
                                false,
                                false,
                                greyColorData,
                                id = id
                            )
                        )
                    }

                    is DineCheckoutBillItemType1Data -> {
                        list.add(ZDineCheckoutBillItemType1Data.create(item))
                    }
                    is DineTipSection -> {
                        // Int.MIN_VALUE stands for "no tip selected"
                        var selectedIndex = Int.MIN_VALUE
                        // If several items are flagged as selected, the last one wins. With items
                        // [0, 1, 1] the selected index is 2.
                        item.items?.forEachIndexed { index, data ->
                            if (data.isSelected == 1) {
                                selectedIndex = index
                            }
                        }
                        val tipSectionObj = item
                        val title = tipSectionObj.title
                        val descriptionList = emptyList<Int>()
                        // The pill labels come from the same items in the same order, so
                        // selectedIndex lines up with a pill. An item with no title becomes an
                        // empty label rather than being dropped, which keeps the indices aligned.
                        val tipPillDataList = tipSectionObj.items?.map { data ->
                            data.title?.text ?: ""
                        }
                        val tipConfig = tipSectionObj.tipConfig
                        // A missing config or amount shows a zero tip.
                        val tipCurrentAmount =
                            tipConfig?.currentTipAmount?.toBigDecimal() ?: BigDecimal.ZERO
                        // The highlighted pill gets a red background. The value named
                        // selectedBgColor is then passed as its text colour.
                        val bgColorData = ZColorData
                            .Companion
                            .create(
                                null,
                                colorRes = R.color.sushi_red_400
                            )
                        val selectedBgColor = ZColorData
                            .Companion
                            .create(
                                null,
                                colorRes = R.color.sushi_white
                            )

                        // The custom tip always starts unselected. The pills are the section's items
                        // (an "other" pill among them), and the tip total shows in the config's
                        // currency, after the amount when its affix is "suffix".
                        list.add(
                            CartTipData(
                                title,
                                tipSectionObj.subtitle,
                                null,
                                descriptionList,
                                tipPillDataList,
                                tipCurrentAmount,
                                currency = tipConfig?.currency ?: "",
                                currencySuffix = tipConfig?.currencyAffix?.toLowerCase() == "suffix",
                                tipPopup = null,
                                isCustomTipSelected = false,
                                highlightPillIndex = selectedIndex,
                                highlightPillBgColor = bgColorData,
                                highlightPillTextColor = selectedBgColor,
                                parentNetworkData = item,
                                id = item.id
                            )
                        )
                    }
                }

            }
        }
        return list
    }

    /**
     * With no cart header in the page there is no banner, and null is returned.
     */
    override fun getGradientBanner(pageData: DineCheckoutCartPageData): ZDineGradientBannerData? {
        return pageData.cartHeaderData?.let { cartHeaderData ->
            ZDineGradientBannerData.fromNetworkData(cartHeaderData, false)
        }
    }

    override fun mapSubOrderSections(
        subOrderDataList: List<DineSubOrderSection>,
        sectionId: String
    ): List<UniversalRvData> {
        // Dish rows are only built here for sections whose dishes are DineMenuSuborderDishData;
        // dishes of any other type are skipped.
        val list = ArrayList<UniversalRvData>()

        subOrderDataList.forEach { section ->
            val list2 = mutableListOf<UniversalRvData>()
            // A section without headerData contributes only its dishes, so no header row is added
            // for it.
            section.headerData?.let { headerData ->
                //Sub order Header
                list2.add(
                    ZDineMenuSubOrderHeaderData.Companion
                        .fromHeader(
                            sectionId,
                            (section.isExpanded ?: 0) == 1,
                            headerData
                        ).apply {
                            // The source section is kept on the header item.
                            networkData = section
                            // The top padding is only changed when fromHeader produced a layout
                            // config; a null config is left as it is.
                            layoutConfigData?.apply {
                                paddingTop = R.dimen.sushi_spacing_macro
                            }
                        }
                )
            }

            section.dishes?.forEachIndexed { index, dish ->
                if (dish is DineMenuSuborderDishData) {
                    list2.add(
                        ZDineMenuSuborderDishData.Companion.fromDish(
                            dish.apply {
                                // This overwrites the network dish's id with the parent suborder
                                // id, so every dish under one suborder ends up with the same id.
                                id = sectionId
                            },
                            layoutConfigData = LayoutConfigData(
                                paddingStart = R.dimen.sushi_spacing_page_side,
                                paddingEnd = R.dimen.sushi_spacing_page_side,
                                paddingBottom = if (index == (section.dishes?.size ?: 0) - 1) {
                                    R.dimen.sushi_spacing_base
                                } else {
                                    R.dimen.sushi_spacing_femto
                                },
                                paddingTop = R.dimen.sushi_spacing_base
                            )
                        )
                    )
                }
            }

            // Each section's header and dishes are appended together, so the output keeps section
            // order, with a header directly followed by its dishes.
            list.addAll(list2)
        }

        return list
    }

}
