/*
 * Converts the cart page response into list items for display and flags existing items for a
 * loading shimmer. mapToUiItems walks data.items in order and builds one display model for each
 * recognised server type, adding fixed text styles, colour tokens and spacing dimensions.
 * Unrecognised types and null results are dropped, so the output can be shorter than the input but
 * keeps its order. markShimmerForIds works on an already built list: it changes matching items in
 * place and reports which positions changed, so that only those rows need redrawing. Ids and
 * comparison hashes are copied through, with null turned into an empty string.
 */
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
import com.application.zomato.R

/**
 * Maps cart page data into list items.
 */
class CartUiMapperImpl : CartUiMapper {

    /**
     * An item matches only if it is both Identifiable and a ShimmerCartItem and its id is in ids.
     * Other items are skipped whatever their id. Example: items [A id "1" not shimmering, B id "2"
     * already shimmering, C plain], ids {"1","2"} gives [(0, A)], and A now shows shimmer.
     */
    override fun markShimmerForIds(
        items: List<UniversalRvData>?,
        ids: Set<String>
    ): List<Pair<Int, UniversalRvData>> {
        val result = mutableListOf<Pair<Int, UniversalRvData>>()
        // A null list gives an empty result. The flag is set on the very objects in the list, so
        // every holder of those objects sees the change.
        items?.forEachIndexed { index: Int, item: UniversalRvData ->
            if (item is Identifiable && item is ShimmerCartItem && ids.contains(item.id)) {
                // Items that already shimmer are left out of the result. A second call with the
                // same ids therefore returns an empty list.
                if (!item.showShimmer) {
                    item.showShimmer = true
                    result.add(index to item)
                }
            }
        }
        return result
    }

    override fun mapToUiItems(data: LorneVioV2CartPageData): List<UniversalRvData> {
        val uiItems = mutableListOf<UniversalRvData>()

        // Each entry is matched on its concrete type in the when below. A null items list gives an
        // empty result.
        data.items?.forEach { item ->
            val uiItem: UniversalRvData? = when (item) {
                is LorneVioV2PageHeader -> {
                    LorneVioCartV2PageHeaderData(
                        item.id.orEmpty(),
                        item.comparisonHash.orEmpty(),
                        ZTextData.create(13, item.title, colorToken = R.color.sushi_white),
                        ZImageData.fromImageData(item.image, fallBackColorRes = R.color.color_transparent),
                        ZImageData.fromImageData(item.bgImage),
                        item.button,
                        LayoutConfigData(R.dimen.sushi_spacing_page_side, R.dimen.sushi_spacing_page_side, R.dimen.sushi_spacing_page_side, R.dimen.sushi_spacing_page_side),
                        DineUtils.getSpacingConfiguration(spacingBottom = R.dimen.sushi_spacing_page_side)
                    )
                }
                is LorneVioV2InfoData -> {
                    // The flag after the background colour is true only when the bottom
                    // separator's type string equals "line_end_to_end". A missing separator or any
                    // other type gives false.
                    LorneVioV2CartInfoData(
                        item.id.orEmpty(),
                        item.comparisonHash.orEmpty(),
                        ZTextData.create(21, item.title, colorToken = R.color.sushi_grey_600),
                        ZColorData.create(item.bgColor, hex = R.color.color_transparent),
                        item.bottomSeparator?.snippetConfigSeparatorType?.type == "line_end_to_end",
                        LayoutConfigData(R.dimen.sushi_spacing_macro, R.dimen.sushi_spacing_macro, R.dimen.sushi_spacing_page_side, R.dimen.sushi_spacing_page_side)
                    )
                }
                is LorneVioV2CartItem -> {
                    // The server's button and successAction pass through unmapped, so how the
                    // row's clicks behave depends directly on the models in the response.
                    LorneVioV2CartItemData(
                        item.id.orEmpty(),
                        item.comparisonHash.orEmpty(),
                        ZTextData.create(24, item.title, colorToken = R.color.sushi_black),
                        ZTextData.create(22, item.subtitle, colorToken = R.color.sushi_grey_500),
                        ZTextData.create(24, item.subtitle2, colorToken = R.color.sushi_black),
                        ZIconData.create(item.icon, defaultColorToken = R.color.sushi_red_500),
                        ZImageData.fromImageData(item.image, fallBackColorRes = R.color.color_transparent),
                        item.button,
                        item.successAction,
                        spacingConfiguration = DineUtils.getSpacingConfiguration(
                            R.dimen.sushi_spacing_page_side,
                            R.dimen.sushi_spacing_page_side,
                            R.dimen.sushi_spacing_between_large,
                            R.dimen.sushi_spacing_between_large
                        )
                    )
                }
                is LorneVioV2Capsule -> {
                    // The currency comma type comes from the page-level extraData, not from the
                    // item, so all capsules in one response share it. It is null when extraData is
                    // absent.
                    val showCurrencyType = data.extraData?.currencyCommaType
                    // When item.capsule is null, the TextBlock argument is null. Otherwise
                    // inverted and editable default to 0 and the digit limit defaults to 10 when
                    // maxDigits is null. The input type is always decimal number, whatever the
                    // server sends.
                    LorneVioV2CapsuleData(
                        item.id.orEmpty(),
                        item.comparisonHash.orEmpty(),
                        ZTextData.create(25, item.title, colorToken = R.color.sushi_grey_900),
                        ZTextData.create(22, item.subtitle, colorToken = R.color.sushi_grey_700),
                        ZIconData.create(item.icon),
                        ZImageData.fromImageData(item.image),
                        item.capsule?.let { capsuleData ->
                            // TextBlock's fields carry the capsule under other names: the symbol,
                            // hint and heading texts, stroke and fill colours, inverted and editable
                            // flags, input type and the digit limit (which CapsuleInputView reads
                            // as maxLines).
                            TextBlock(
                                title = ZTextData.create(34, capsuleData.symbol),
                                subtitle = ZTextData.create(34, capsuleData.hint, colorToken = R.color.sushi_grey_500),
                                footer = ZTextData.create(34, capsuleData.title, colorToken = R.color.sushi_grey_900),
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
                            R.dimen.sushi_spacing_page_side,
                            R.dimen.sushi_spacing_page_side,
                            R.dimen.sushi_spacing_page_side,
                            R.dimen.sushi_spacing_page_side
                        )
                    )
                }
                is LorneVioV2CartSavings -> {
                    LorneVioV2CartSavingData(
                        item.id.orEmpty(),
                        item.comparisonHash.orEmpty(),
                        ZTextData.create(24, item.title, colorToken = R.color.sushi_blue_400),
                        ZTextData.create(24, item.subtitle, colorToken = R.color.sushi_blue_400),
                        ZColorData.create(item.bgColor, hex = R.color.sushi_blue_050),
                        ZColorData.create(item.borderColor, hex = R.color.sushi_blue_400),
                        LayoutConfigData(
                            marginStart = R.dimen.sushi_spacing_macro,
                            marginEnd = R.dimen.sushi_spacing_macro,
                            marginTop = R.dimen.sushi_spacing_page_side,
                            marginBottom = R.dimen.sushi_spacing_page_side
                        ),
                        DineUtils.getSpacingConfiguration(R.dimen.sushi_spacing_page_side, R.dimen.sushi_spacing_page_side, R.dimen.sushi_spacing_page_side, R.dimen.sushi_spacing_page_side)
                    )
                }
                is LorneVioV2Separator -> {
                    // No new model is built here. apply returns the separator's own type object,
                    // which becomes the list item after its spacingConfiguration is overwritten in
                    // place, so the response object itself changes. A missing separator or type
                    // gives null, and the entry is dropped.
                    item.separator?.snippetConfigSeparatorType?.apply {
                        spacingConfiguration = DineUtils.getSpacingConfiguration(
                            spacingRight = R.dimen.sushi_spacing_macro,
                            spacingBottom = R.dimen.sushi_spacing_mini
                        )
                    }
                }
                else -> null
            }
            // Only non-null results are added. This drops unknown types and empty separators and
            // keeps the rest in their original relative order.
            uiItem?.let { uiItems.add(it) }
        }

        // Each call builds and returns a fresh list, typed as read-only for the caller.
        return uiItems
    }
}
