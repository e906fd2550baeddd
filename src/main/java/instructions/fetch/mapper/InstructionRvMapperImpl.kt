/*
 * Flattens an instructions fetch response into an ordered row list. toRvData walks the visible
 * items and wraps each in optional top and bottom separators. It sends snippet lists either to a
 * carousel for type 19 snippets or to addSnippetListDataToRvList, which emits a title row followed
 * by grid rows or one horizontal container. Non-list snippet data becomes a row directly. A bottom
 * spacer is always appended, and the location header, if present, is inserted first.
 */
package instructions.fetch.mapper

import android.text.TextUtils
import app.carousel.CarouselItem
import app.utils.ResourceHelper
import com.library.zomato.ordering.R
import com.library.zomato.ordering.crystalrevolution.data.EmptySnippetData
import com.library.zomato.ordering.instructions.data.InstructionsFetchResponse
import com.zomato.ui.lib.data.ColorData
import com.zomato.ui.lib.data.textfield.FormField
import com.zomato.ui.lib.data.textfield.FormFieldData
import com.zomato.ui.lib.organisms.snippets.helper.SpanLayoutConfig
import com.zomato.ui.lib.organisms.snippets.imagetext.type12.ImageTextSnippetDataType12
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.ImageTextSnippetDataType19
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.ZCarouselGalleryRvData
import com.zomato.ui.lib.organisms.snippets.models.LayoutData
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse
import com.zomato.ui.lib.utils.rv.data.HorizontalOverlayRvData
import com.zomato.ui.lib.utils.rv.data.HorizontalRvData
import com.zomato.ui.lib.utils.rv.data.TitleRvData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import app.ui.recycler.decor.BackgroundColorItem
import app.ui.recycler.decor.LayoutConfigHolder
import androidx.lifecycle.MutableLiveData

class InstructionRvMapperImpl : InstructionRvMapper {
    override fun toRvData(response: InstructionsFetchResponse): List<UniversalRvData> {
        val rvData = ArrayList<UniversalRvData>()
        response.items?.forEach { item ->
            if (item.snippetConfig?.shouldHide == true) return@forEach

            // Separator types are rows themselves, so a visible item yields up to three entries:
            // top separator, content, bottom separator.
            item.snippetConfig?.topSeparator?.snippetConfigSeparatorType?.let { rvData.add(it) }
            when (val snippetData = item.snippetData) {
                is SnippetItemListResponse<*> -> {
                    val layoutConfig = item.layoutConfig
                    // Only this exact snippetType becomes a carousel. List elements that are not
                    // ImageTextSnippetDataType19 are dropped, so a list made only of other types
                    // gives an empty carousel.
                    if (layoutConfig?.snippetType == "image_text_snippet_type_19") {
                        val itemsList = mutableListOf<CarouselItem>()
                        snippetData.itemList?.forEach {
                            val item = it as? ImageTextSnippetDataType19
                            if (item != null) {
                                itemsList.add(CarouselItem("type_19", item))
                            }
                        }
                        val renderData = ZCarouselGalleryRvData(
                            data = itemsList,
                            shouldAutoScroll = item.layoutConfig?.shouldAutoScroll
                        )
                        rvData.add(renderData)
                    } else {
                        // The raw list bgColor, even a white one, is applied to per-item
                        // backgrounds; the white filter applies only to the title and container.
                        addSnippetListDataToRvList(
                            rvData = rvData,
                            snippetListData = snippetData,
                            componentData = item.layoutConfig,
                            backgroundColor = snippetData.bgColor
                        )
                    }
                }
                else -> snippetData?.let { rvData.add(it as UniversalRvData) }
            }
            item.snippetConfig?.bottomSeparator?.snippetConfigSeparatorType?.let { rvData.add(it) }
        }
        // The spacer height is size_150 when footerData exists and size_36 otherwise.
        rvData.add(
            EmptySnippetData(
                height = response.footerData?.let{ResourceHelper.getDimensionPixelOffset(R.dimen.size_150)} ?:
                ResourceHelper.getDimensionPixelOffset(R.dimen.size_36)
            )
        )
        // Inserted at index 0 after everything else, so it comes before even the first item's top
        // separator.
        response.locationHeaderData?.let { rvData.add(0, it) }
        return rvData
    }

    /**
     * Mutates the snippet items in place (span config, background, isDataForCrystal) before adding
     * them, so the same objects inside the response change too.
     */
    private fun addSnippetListDataToRvList(
        rvData: MutableList<UniversalRvData>,
        snippetListData: SnippetItemListResponse<*>,
        componentData: LayoutData?,
        backgroundColor: ColorData? = null
    ) {
        // Null componentData leaves spanLayoutConfig untouched, and the safe casts skip items that
        // are not LayoutConfigHolder or BackgroundColorItem.
        snippetListData.itemList?.forEach { snippetItem ->
            componentData?.let { 
                (snippetItem as? LayoutConfigHolder)?.spanLayoutConfig = SpanLayoutConfig.fromLayoutData(it)
            }
            backgroundColor?.let {
                (snippetItem as? BackgroundColorItem)?.bgColor = backgroundColor
            }
        }
        // A null itemList adds nothing, not even a title. An empty list can still add the title
        // and a container that holds only listAction.
        snippetListData.itemList?.let { snippetItemsList ->
            val visibleLBData =
                if (snippetListData.listAction != null) MutableLiveData<Boolean>() else null
            // A background whose type is "white" in any case is dropped, e.g. "WHITE" gives a null
            // bgColor.
            val bgColor = snippetListData.bgColor?.takeIf {!"white".equals(it.type, true)}
            val titleData = snippetListData.titleData
            val titleImage = snippetListData.titleImage

            // The title row appears if either the title text or the title image url is non-empty.
            // Letter spacing is 0 when letterSpacingDisabled is true.
            if (!TextUtils.isEmpty(titleData?.text) || !TextUtils.isEmpty(titleImage?.url)) {
                rvData.add(
                    TitleRvData(
                        titleData = snippetListData.titleData,
                        subtitleData = snippetListData.subtitleData,
                        bgColor = bgColor,
                        buttonData = snippetListData.rightButton,
                        titleImage = snippetListData.titleImage,
                        letterSpacing = if (snippetListData.letterSpacingDisabled == true) 0f else ResourceHelper.getFloatValue(R.dimen.letter_spacing_2),
                        visibleLD = visibleLBData
                    )
                )
            }

            // Null componentData, or any layoutType other than "grid", takes the horizontal path.
            when (componentData?.layoutType) {
                "grid" -> {
                    // Grid items are added as separate rows, and a FormField is replaced by its
                    // formFieldData when that is a FormFieldData. listAction is never added on
                    // this path.
                    snippetItemsList.forEach { snippetItem ->
                        when (snippetItem) {
                            is ImageTextSnippetDataType12 -> {
                                snippetItem.isDataForCrystal = true
                                rvData.add(snippetItem)
                            }
                            is FormField -> {
                                val formFieldData = snippetItem.formFieldData
                                if (formFieldData is FormFieldData) {
                                    rvData.add(formFieldData)
                                } else {
                                    rvData.add(snippetItem)
                                }
                            }
                            else -> rvData.add(snippetItem)
                        }
                    }
                }
                else -> {
                    // a list whose first item is a type 12 snippet is treated as all type 12
                    if (snippetItemsList.isNotEmpty() && snippetItemsList.first() is ImageTextSnippetDataType12) {
                        snippetItemsList.forEach { item ->
                            with(item as ImageTextSnippetDataType12) {
                                isDataForCrystal = true
                            }
                        }
                    }
                    // listAction is placed last in the horizontal list, after every snippet item.
                    val snippetItemsWithLbHeader = snippetItemsList.toMutableList<UniversalRvData>()
                    snippetListData.listAction?.let {
                        it.visibleLD = visibleLBData
                        snippetItemsWithLbHeader.add(it)
                    }
                    val bgLayout = snippetListData.bgLayout
                    // A non-null bgLayout selects the overlay container; both containers receive
                    // the filtered bgColor.
                    if (bgLayout != null) {
                        rvData.add(
                            HorizontalOverlayRvData(
                                bgLayoutModel = bgLayout,
                                horizontalListItems = snippetItemsWithLbHeader,
                                bgColor = bgColor
                            )
                        )
                    } else {
                        rvData.add(
                            HorizontalRvData(
                                horizontalListItems = snippetItemsWithLbHeader,
                                bgColor = bgColor
                            )
                        )
                    }
                }
            }
        }
    }
}
