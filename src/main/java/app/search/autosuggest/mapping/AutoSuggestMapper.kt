/*
 * Turns the typed autosuggest entries of a search response into the rows a RecyclerView adapter
 * binds. Each entry's type string picks a renderer data wrapper around its payload, and the
 * optional extra info reaches only generic cards. Entries with an empty type are either turned
 * into one ad row or passed to the snippet curator, which may add several rows for one entry.
 */
package app.search.autosuggest.mapping

import com.library.zomato.ordering.searchv14.data.ASAditionalInfo
import com.library.zomato.ordering.searchv14.data.AutoSuggestActionButtonCard
import com.library.zomato.ordering.searchv14.data.AutoSuggestData.DeeplinkCard
import com.library.zomato.ordering.searchv14.data.AutoSuggestData.GenericCard
import com.library.zomato.ordering.searchv14.data.AutoSuggestData.RecommendedSearchData
import com.library.zomato.ordering.searchv14.data.AutoSuggestData.ResCard
import com.library.zomato.ordering.searchv14.data.AutoSuggestData.SectionHeaderCard
import com.library.zomato.ordering.searchv14.data.AutoSuggestData.TextCard
import com.library.zomato.ordering.searchv14.data.AutoSuggestData.TypeData
import com.library.zomato.ordering.searchv14.renderers.AutoSuggestDeeplinkRenderer
import com.library.zomato.ordering.searchv14.renderers.AutoSuggestResRenderer
import com.library.zomato.ordering.searchv14.renderers.AutoSuggestTextRenderer
import com.library.zomato.ordering.searchv14.renderers.AutoSuggestionGenericRenderer
import com.library.zomato.ordering.searchv14.renderers.AutoSuggestionSectionHeaderRenderer
import com.library.zomato.ordering.searchv14.renderers.RecommendedSearchViewRendererData
import com.library.zomato.ordering.searchv14.renderers.SeparatorRenderer
import com.zomato.ui.lib.data.ads.admob.AdMobUtil
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse
import com.zomato.ui.lib.snippets.SnippetResponseData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

class AutoSuggestMapper : ItemMapper<List<TypeData>> {

    /**
     * additionalInfo is only used by generic cards, where anything that is not an ASAditionalInfo
     * becomes null instead of failing.
     */
    override fun mapItems(
        items: List<TypeData>,
        additionalInfo: Any?
    ): List<UniversalRvData> {
        // The capacity is only a hint: unknown types add nothing and curated snippets can add
        // several rows, so the result length can differ from the input length.
        val mappedItems = ArrayList<UniversalRvData>(items.size)
        // The hard casts throw ClassCastException when a payload does not match its type string,
        // and a type with no branch adds nothing because the when has no else. Action button cards
        // are added as they are, so that payload must already be row data.
        items.forEach { item ->
            when (item.type) {
                "text_card" -> mappedItems.add(AutoSuggestTextRenderer.Data(item.data as TextCard))
                "autosuggest_res_card" -> mappedItems.add(AutoSuggestResRenderer.Data(item.data as ResCard))
                "autosuggest_deeplink_card" -> mappedItems.add(AutoSuggestDeeplinkRenderer.Data(item.data as DeeplinkCard))
                "recommended_searches" -> mappedItems.add(RecommendedSearchViewRendererData(item.data as RecommendedSearchData))
                "separator" -> mappedItems.add(SeparatorRenderer.Data())
                "section_header" -> mappedItems.add(AutoSuggestionSectionHeaderRenderer.Data(item.data as SectionHeaderCard))
                "autosuggest_generic_card" -> mappedItems.add(
                    AutoSuggestionGenericRenderer.Data(
                        item.data as GenericCard,
                        additionalInfo as? ASAditionalInfo
                    )
                )
                "autosuggest_action_button_card" -> mappedItems.add(item.data as AutoSuggestActionButtonCard)
                "" -> {
                    // Ad-eligible snippet lists become an ad item, everything else goes through the snippet curator
                    val snippet = item.data as? SnippetResponseData ?: return@forEach
                    // Reached only for SnippetResponseData, since any other payload leaves this
                    // entry through return@forEach, which acts as a continue.
                    val data = snippet.snippetData
                    if (data is SnippetItemListResponse<*>) {
                        val adData = AdMobUtil
                        if (adData.isAdDataApplicable(data))
                            // The ad row is built from the list, the layout's snippet type (null
                            // when layoutData is missing) and the snippet config.
                            mappedItems.add(adData.getAdDataRvItem(data, snippet.layoutData?.snippetType,snippet.snippetConfig))
                        else mappedItems.addAll(SnippetRvCurator.curateSnippets(listOf(snippet)))
                    } else mappedItems.addAll(SnippetRvCurator.curateSnippets(listOf(snippet)))
                }
            }
        }
        return mappedItems
    }
}
