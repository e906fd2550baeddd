/*
 * Maps table review page data into recycler-view rows and into incremental list edits. buildTabs
 * makes one tab per entry in pageData.tabs and turns each section into padding, separator, header,
 * dish and text rows. It keeps the expanded flag of sub-order headers shown in the previous model.
 * buildSubOrderItems makes the rows under a sub-order header and serves both buildTabs and
 * buildActionItems. findScrollActions finds the selected tab's rows tagged with a section's id and
 * emits their removals, which buildActionItems puts first in every edit list it returns.
 */
package dine.tablereview.presentation

import app.dine.checkout.cart.model.CartUpdate
import app.ui.snippet.listener.Identifiable
import com.library.zomato.ordering.R
import com.library.zomato.ordering.dine.DineUtils
import com.library.zomato.ordering.dine.commons.DineMenuSuborderDishData
import com.library.zomato.ordering.dine.commons.DineSubOrderSection
import com.library.zomato.ordering.dine.commons.DineTextSection
import com.library.zomato.ordering.dine.commons.snippets.actionBarStrip.ZActionBarStripData
import com.library.zomato.ordering.dine.commons.snippets.suborderDish.ZDineMenuSuborderDishData
import com.library.zomato.ordering.dine.commons.snippets.suborderHeader.ZDineMenuSubOrderHeaderData
import com.library.zomato.ordering.dine.tableReview.data.DineTableReviewPageData
import com.library.zomato.ordering.dine.tableReview.data.DineTableReviewPageModel
import com.library.zomato.ordering.dine.tableReview.domain.DineTableReviewActionRequest
import com.library.zomato.ordering.dine.tableReview.domain.DineTableReviewPageTabData
import com.library.zomato.ordering.menucart.rv.data.cart.CartPaddingData
import com.zomato.ui.lib.data.ColorData
import com.zomato.ui.lib.data.config.LayoutConfigData
import com.zomato.ui.lib.data.text.ZColorData
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.data.ztextview.ZTextViewItemData
import com.zomato.ui.lib.data.ztextview.ZTextViewItemRendererData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type7.ZV2ImageTextSnippetDataType7
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

class TableReviewMapperImpl : TableReviewMapper {

    /**
     * lightGreyColor fills the padding blocks from buildPaddingItems, and greyColor tints every
     * separator row this class creates.
     */
    val lightGreyColor = ColorData("grey", "100")
    val greyColor = ColorData("grey", "200")

    /**
     * With request.expanded true this returns only removals of the section's rows. With false it
     * returns those removals followed by one ItemListChanged that inserts fresh rows at index + 1,
     * right below the header at request.index. A header whose networkData is not a
     * DineSubOrderSection gives no edits.
     */
    override fun buildActionItems(
        request: DineTableReviewActionRequest.SubHeaderUpdateAction,
        currentModel: DineTableReviewPageModel
    ): List<CartUpdate> {
        val headerData = request.subHeaderData
        val index = request.index
        return when (val section = headerData.networkData) {
            is DineSubOrderSection -> {
                val itemsList: List<CartUpdate> =
                    if (request.expanded) {
                        findScrollActions(section, currentModel)
                    } else {
                        val list = ArrayList<CartUpdate>()
                        val subOrderItems = buildSubOrderItems(section)
                        list.addAll(findScrollActions(section, currentModel))
                        // Removals come first, so rows already tagged with this section's id are
                        // cleared before new ones go in. With the header at index 3, the new rows
                        // start at position 4.
                        list.add(CartUpdate.ItemListChanged(index + 1, subOrderItems))
                        list
                    }
                itemsList
            }
            else -> emptyList()
        }
    }

    /**
     * Gives null when the page has no floating bar.
     */
    override fun buildActionBarStrip(pageData: DineTableReviewPageData): ZActionBarStripData? {
        return pageData.floatingBar?.let { floatingBar ->
            val cartItems = floatingBar.items
            // Each non-null bar item contributes the state chosen by its currentState, and items
            // lacking that state are dropped. zItems can therefore be shorter than cartItems, and
            // it is null when the bar has no items.
            val zItems =
                floatingBar.items?.mapNotNull { it?.states?.get(it.currentState) }
                    ?.mapTo(ArrayList<ZV2ImageTextSnippetDataType7>()) {
                        ZActionBarStripData.toSnippetData(it)
                    }
            val bgColor = ZColorData.create(floatingBar.bgColor)
            val borderColor = ZColorData.create(floatingBar.borderColor)
            // This is a dimension resource id, not a pixel value.
            val strokeWidth = R.dimen.border_stroke_width

            ZActionBarStripData(
                cartItems,
                zItems,
                bgColor,
                borderColor,
                strokeWidth,
                true,
                true
            )
        }
    }

    /**
     * A null tabs list gives an empty result. A null tab entry still becomes a tab, with no rows.
     */
    override fun buildTabs(
        pageData: DineTableReviewPageData,
        model: DineTableReviewPageModel?
    ): List<DineTableReviewPageTabData> {
        val tabsList = mutableListOf<DineTableReviewPageTabData>()
        pageData.tabs?.forEachIndexed { index, tab ->
            val tabTitle = ZTextData.create(24, tab?.title)

            val items = tab?.items
            // Previous rows come from the tab at the same index in the prior model. With no model
            // or no such tab this list is empty and server isExpanded values apply unchanged.
            val existingItems = model?.tabDataList?.getOrNull(index)?.items ?: emptyList()

            val itemsList =
                if (items == null) {
                    mutableListOf<UniversalRvData>()
                } else {
                    val mutableTabItemsList = mutableListOf<UniversalRvData>()
                    val count = items.size

                    // Keep the expanded state of sub-order headers that are already shown
                    val expandedChoices = hashMapOf<String, Boolean>()
                    // Only headers with a non-null id and a DineSubOrderSection payload are
                    // recorded.
                    existingItems
                        .filterIsInstance(ZDineMenuSubOrderHeaderData::class.java)
                        .filter { it.networkData is DineSubOrderSection }
                        .onEach {
                            it.id?.let { id ->
                                expandedChoices[id] = it.isExpanded
                            }
                        }
                    items.forEachIndexed { i, section ->
                        val itemsToAdd =
                            when (section) {

                                null -> emptyList()
                                is DineSubOrderSection -> {
                                    val itemsToAdd = mutableListOf<UniversalRvData>()
                                    itemsToAdd.addAll(buildPaddingItems())

                                    // This only ever promotes a section to expanded. A header the
                                    // user had open stays open even if the server sends isExpanded
                                    // 0, while a collapsed one keeps the server value. The flag is
                                    // written into the section object itself.
                                    if (expandedChoices[section.id] == true) section.isExpanded = 1
                                    val headerItem =
                                        ZDineMenuSubOrderHeaderData
                                            .fromHeader(
                                                section.id,
                                                section.isExpanded == 1,
                                                section.headerData,
                                                null,
                                                textColor = true
                                            )
                                            .also {
                                                it.networkData = section
                                            }

                                    itemsToAdd.add(headerItem)
                                    // Child rows are built here only for expanded headers;
                                    // collapsed ones get theirs from buildActionItems.
                                    if (headerItem.isExpanded) {
                                        itemsToAdd.addAll(buildSubOrderItems(section))
                                    }
                                    itemsToAdd
                                }
                                is DineMenuSuborderDishData -> {

                                    val itemsToAdd = mutableListOf<UniversalRvData>()
                                    itemsToAdd.addAll(buildPaddingItems())
                                    itemsToAdd.add(ZDineMenuSuborderDishData.fromDish(section))

                                    itemsToAdd
                                }
                                is DineTextSection -> {
                                    // Text sections become one grey row with page-side padding on
                                    // all four sides, with no padding block before them.
                                    val textData =
                                        ZTextData.create(
                                            11,
                                            section.title,
                                            textColorRes = R.color.sushi_grey_500
                                        )
                                    val padding = R.dimen.sushi_spacing_page_side
                                    val layoutConfigData =
                                        LayoutConfigData(
                                            paddingTop = padding,
                                            paddingBottom = padding,
                                            paddingStart = padding,
                                            paddingEnd = padding
                                        )
                                    val zTextViewItemData =
                                        ZTextViewItemData(
                                            textData = textData,
                                            layoutConfigData = layoutConfigData
                                        )
                                    val item = ZTextViewItemRendererData(zTextViewItemData)
                                    listOf(item)
                                }
                                else -> listOf()
                            }
                        mutableTabItemsList.addAll(itemsToAdd)
                        // A separator follows each non-null section except the one at the last
                        // index. For sections [A, null, B], count is 3: A gets a separator, null
                        // gets none, and B at index 2 gets none. A section of an unhandled type
                        // adds no rows but still gets a separator.
                        if (section != null && i < count - 1) {
                            mutableTabItemsList.add(DineUtils.createSeparatorItemData(false, false, greyColor))
                        }
                    }
                    mutableTabItemsList
                }

            tabsList.add(
                DineTableReviewPageTabData(
                    tabTitle,
                    itemsList
                )
            )
        }
        return tabsList
    }

    /**
     * Rows come out in a fixed order: title, then dishes, then instructions. Title and instruction
     * rows carry section.id, and each dish gets section.id as its id, so the section's rows share
     * its id for findScrollActions.
     */
    fun buildSubOrderItems(
        section: DineSubOrderSection
    ): List<UniversalRvData> {
        val itemList = mutableListOf<UniversalRvData>()

        // Blank titles are skipped. Instructions below are checked with isNullOrEmpty instead, so
        // whitespace-only instructions still get a row.
        section.title?.takeIf { !it.text.isNullOrBlank() }?.let { title ->
            val titleText = ZTextData.create(22, title)

            val padding = R.dimen.sushi_spacing_page_side
            val titleItem =
                ZTextViewItemData(
                    textData = titleText,
                    layoutConfigData =
                        LayoutConfigData(
                            paddingTop = padding,
                            paddingBottom = padding,
                            paddingStart = padding,
                            paddingEnd = padding
                        )
                )

            itemList.add(
                ZTextViewItemRendererData(
                    titleItem,
                    snippetBgColour = section.bgColor?.let { ZColorData.create(it) },
                    id = section.id
                )
            )
        }

        section.dishes?.forEachIndexed { index, dish ->
            dish?.let {
                // This changes the incoming dish object, giving it the section's id.
                dish.id = section.id
                val bgColor = section.bgColor
                val padding = R.dimen.sushi_spacing_page_side
                // Top padding is macro for the first dish and base for the rest; bottom padding is
                // micro for the last and femto for the rest. Three dishes give macro/femto,
                // base/femto and base/micro, and a single dish gets macro/micro. Null dishes still
                // count toward index and size.
                val baseDp =
                    if (index == 0)
                        R.dimen.sushi_spacing_macro
                    else
                        R.dimen.sushi_spacing_base
                val bottomPadding =
                    if (index == (section.dishes?.size ?: 0) - 1)
                        R.dimen.sushi_spacing_micro
                    else
                        R.dimen.sushi_spacing_femto
                val layoutConfig =
                    LayoutConfigData(
                        paddingTop = baseDp,
                        paddingBottom = bottomPadding,
                        paddingStart = padding,
                        paddingEnd = padding
                    )

                itemList.add(
                    ZDineMenuSuborderDishData.fromDish(dish, bgColor, layoutConfig)
                )
            }
        }

        section.instructions?.takeIf { !it.text.isNullOrEmpty() }?.let { instructions ->
            val instructionData =
                ZTextData.create(
                    23,
                    instructions,
                    textColorRes = R.color.sushi_grey_500
                )

            val padding = R.dimen.sushi_spacing_page_side
            val layoutConfigData =
                LayoutConfigData(
                    paddingTop = R.dimen.sushi_spacing_femto,
                    paddingBottom = padding,
                    paddingStart = padding,
                    paddingEnd = padding
                )
            val instructionItem =
                ZTextViewItemData(
                    textData = instructionData,
                    layoutConfigData = layoutConfigData
                )

            itemList.add(
                ZTextViewItemRendererData(
                    instructionItem,
                    id = section.id
                )
            )
        }

        return itemList
    }

    /**
     * Gives a light grey padding block followed by a separator; buildTabs puts this pair before
     * every sub-order and dish section.
     */
    fun buildPaddingItems(): List<UniversalRvData> {
        return listOf(
            CartPaddingData(null, ZColorData.create(lightGreyColor)),
            DineUtils.createSeparatorItemData(false, false, greyColor)
        )
    }

    /**
     * Returns ItemRemoved for each Identifiable row in the selected tab whose non-null id equals
     * section.id, leaving out header rows. Positions come out in descending order: rows at 4, 5
     * and 6 give ItemRemoved(6), ItemRemoved(5), ItemRemoved(4). An out-of-range selectedTabPos
     * gives an empty list.
     */
    fun findScrollActions(
        section: DineSubOrderSection,
        model: DineTableReviewPageModel
    ): List<CartUpdate> {
        val itemsList = mutableListOf<CartUpdate>()
        model.tabDataList.getOrNull(model.selectedTabPos)
            ?.items?.let { items ->
                // Walk backwards so the collected positions stay valid while removing
                var i = items.size
                while (--i >= 0) {
                    when (val uiData = items.getOrNull(i)) {
                        is Identifiable -> {
                            if (uiData !is ZDineMenuSubOrderHeaderData && uiData.id != null && uiData.id == section.id) {
                                itemsList.add(CartUpdate.ItemRemoved(i))
                            }
                        }
                    }
                }
            }
        return itemsList
    }

}
