/*
 * Flattens a gifting page response into recycler rows, in response order. An optional section
 * header comes first, built from the title snippet. Then, for each item not marked hidden, it adds
 * the top separator, the item's snippet rows and the bottom separator.
 */
package app.gifting.ui

import app.crystal.instructions.CrystalSnippetCurator
import com.library.zomato.ordering.gifting.GiftingPageFetchResponse
import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.utils.rv.viewrenderer.SectionHeaderVR

class GiftingListMapperImpl : GiftingListMapper {
    override fun toRvItems(giftingPageFetchResponse: GiftingPageFetchResponse): List<UniversalRvData> {
        val items = mutableListOf<UniversalRvData>()
        val titleSnippet = giftingPageFetchResponse.titleSnippet

        titleSnippet?.let {
            items.add(SectionHeaderVR.Data(it))
        }

        giftingPageFetchResponse.items?.forEach { snippetItem ->
            if (snippetItem.snippetConfig?.shouldHide != true) {
                snippetItem.snippetConfig?.topSeparator?.snippetConfigSeparatorType?.let { items.add(it) }
                CrystalSnippetCurator().addSnippetItems(snippetItem, items)
                snippetItem.snippetConfig?.bottomSeparator?.snippetConfigSeparatorType?.let { items.add(it) }
            }
        }
        return items
    }
}
