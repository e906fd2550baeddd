package app.cart.coroutines

import android.text.InputType
import app.lornevio.cart.models.ShimmerToggleable as ShimmerCartItem
import app.ui.snippet.listener.Identifiable
import app.ui.snippet.text.TextBlock
import com.application.zomato.lorneVioV2.cartPage.data.model.LorneVioV2Capsule
import com.application.zomato.lorneVioV2.cartPage.data.model.LorneVioV2CartItem
import com.application.zomato.lorneVioV2.cartPage.data.model.LorneVioV2CartPageData
import com.application.zomato.lorneVioV2.cartPage.data.model.LorneVioV2CartSavings
import com.application.zomato.lorneVioV2.cartPage.data.model.LorneVioV2InfoData
import com.application.zomato.lorneVioV2.cartPage.data.model.LorneVioV2PageHeader
import com.application.zomato.lorneVioV2.cartPage.data.model.LorneVioV2Separator
import com.application.zomato.lorneVioV2.cartPage.view.snippet.capsuleSnippet.LorneVioV2CapsuleData
import com.application.zomato.lorneVioV2.cartPage.view.snippet.cartItemSnippet.LorneVioV2CartItemData
import com.application.zomato.lorneVioV2.cartPage.view.snippet.cartPageHeader.LorneVioCartV2PageHeaderData
import com.application.zomato.lorneVioV2.cartPage.view.snippet.infoData.LorneVioV2CartInfoData
import com.application.zomato.lorneVioV2.cartPage.view.snippet.savingSnippet.LorneVioV2CartSavingData
import com.library.zomato.ordering.dine.DineUtils
import com.zomato.ui.lib.data.config.LayoutConfigData
import com.zomato.ui.lib.data.text.ZColorData
import com.zomato.ui.lib.data.text.ZIconData
import com.zomato.ui.lib.data.text.ZImageData
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

/**
 * Maps cart page data into list items.
 */
class CartUiMapperImpl : CartUiMapper {

    /**
     * Mutates matching items in place; a null list or no match gives an empty result.
     */
    override fun markShimmerForIds(
        items: List<UniversalRvData>?,
        ids: Set<String>
    ): List<Pair<Int, UniversalRvData>> {
        val result = mutableListOf<Pair<Int, UniversalRvData>>()
        // Indexes refer to positions in the given list, so the caller must apply them to that same
        // list.
        items?.forEachIndexed { index: Int, item: UniversalRvData ->
            if (item is Identifiable && item is ShimmerCartItem && ids.contains(item.id)) {
                // Only items switching from off to on are reported, so the list is never notified
                // twice for one item.
                if (!item.showShimmer) {
                    item.showShimmer = true
                    result.add(index to item)
                }
            }
        }
        return result
    }

    /**
     * Output keeps input order; null input items and unknown types add nothing, so an empty or
     * null list gives an empty result.
     */
    override fun mapToUiItems(data: LorneVioV2CartPageData): List<UniversalRvData> {
        val uiItems = mutableListOf<UniversalRvData>()

        data.items?.forEach { item ->
            val uiItem: UniversalRvData? = when (item) {
                is LorneVioV2PageHeader -> {
                    LorneVioCartV2PageHeaderData(
                        item.id.orEmpty(),
                        item.comparisonHash.orEmpty(),
                        ZTextData.create(13, item.title, colorToken = 2131100496),
                        ZImageData.fromImageData(item.image, fallBackColorRes = 2131099821),
                        ZImageData.fromImageData(item.bgImage),
                        item.button,
                        LayoutConfigData(2131166892, 2131166892, 2131166892, 2131166892),
                        DineUtils.getSpacingConfiguration(spacingBottom = 2131166892)
                    )
                }
                is LorneVioV2InfoData -> {
                    LorneVioV2CartInfoData(
                        item.id.orEmpty(),
                        item.comparisonHash.orEmpty(),
                        ZTextData.create(21, item.title, colorToken = 2131100414),
                        ZColorData.create(item.bgColor, hex = 2131099821),
                        item.bottomSeparator?.snippetConfigSeparatorType?.type == "line_end_to_end",
                        LayoutConfigData(2131166884, 2131166884, 2131166892, 2131166892)
                    )
                }
                is LorneVioV2CartItem -> {
                    LorneVioV2CartItemData(
                        item.id.orEmpty(),
                        item.comparisonHash.orEmpty(),
                        ZTextData.create(24, item.title, colorToken = 2131100327),
                        ZTextData.create(22, item.subtitle, colorToken = 2131100413),
                        ZTextData.create(24, item.subtitle2, colorToken = 2131100327),
                        ZIconData.create(item.icon, defaultColorToken = 2131100481),
                        ZImageData.fromImageData(item.image, fallBackColorRes = 2131099821),
                        item.button,
                        item.successAction,
                        spacingConfiguration = DineUtils.getSpacingConfiguration(
                            2131166892,
                            2131166892,
                            2131166878,
                            2131166878
                        )
                    )
                }
                is LorneVioV2Capsule -> {
                    // The comma type comes from page-level extra data and is shared by every
                    // capsule on the page.
                    val showCurrencyType = data.extraData?.currencyCommaType
                    LorneVioV2CapsuleData(
                        item.id.orEmpty(),
                        item.comparisonHash.orEmpty(),
                        ZTextData.create(25, item.title, colorToken = 2131100417),
                        ZTextData.create(22, item.subtitle, colorToken = 2131100415),
                        ZIconData.create(item.icon),
                        ZImageData.fromImageData(item.image),
                        item.capsule?.let { capsuleData ->
                            // TextBlock's fields carry the capsule under other names: the symbol,
                            // hint and heading texts, stroke and fill colours, inverted and editable
                            // flags, input type and the digit limit (which CapsuleInputView reads
                            // as maxLines).
                            TextBlock(
                                title = ZTextData.create(34, capsuleData.symbol),
                                subtitle = ZTextData.create(34, capsuleData.hint, colorToken = 2131100413),
                                footer = ZTextData.create(34, capsuleData.title, colorToken = 2131100417),
                                titleColor = capsuleData.borderColor?.let { ZColorData.create(it) },
                                subtitleColor = capsuleData.bgColor?.let { ZColorData.create(it) },
                                leftPadding = capsuleData.inverted ?: 0,
                                rightPadding = capsuleData.editable ?: 0,
                                topPadding = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL,
                                bottomPadding = capsuleData.maxDigits ?: 10,
                                maxLines = capsuleData.maxDigits ?: 10
                            )
                        },
                        showCurrencyType,
                        item.clickActionData,
                        spacingConfiguration = DineUtils.getSpacingConfiguration(
                            2131166892,
                            2131166892,
                            2131166892,
                            2131166892
                        )
                    )
                }
                is LorneVioV2CartSavings -> {
                    LorneVioV2CartSavingData(
                        item.id.orEmpty(),
                        item.comparisonHash.orEmpty(),
                        ZTextData.create(24, item.title, colorToken = 2131100332),
                        ZTextData.create(24, item.subtitle, colorToken = 2131100332),
                        ZColorData.create(item.bgColor, hex = 2131100328),
                        ZColorData.create(item.borderColor, hex = 2131100332),
                        LayoutConfigData(
                            marginStart = 2131166884,
                            marginEnd = 2131166884,
                            marginTop = 2131166892,
                            marginBottom = 2131166892
                        ),
                        DineUtils.getSpacingConfiguration(2131166892, 2131166892, 2131166892, 2131166892)
                    )
                }
                is LorneVioV2Separator -> {
                    // Sets spacing on the separator type object itself and adds that object as the
                    // list item; a missing separator or type adds nothing.
                    item.separator?.snippetConfigSeparatorType?.apply {
                        spacingConfiguration = DineUtils.getSpacingConfiguration(
                            spacingRight = 2131166884,
                            spacingBottom = 2131166888
                        )
                    }
                }
                else -> null
            }
            // Null results from unmapped or empty items are dropped here.
            uiItem?.let { uiItems.add(it) }
        }

        return uiItems
    }
}
