package app.valdalor.mapper

import app.cover.network.model.ValdaLorResponse
import app.search.autosuggest.mapping.SnippetRvCurator
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

/**
 * Turns a listing response's snippets into list rows, the way other snippet screens curate them.
 */
class ValdaLorMapper {
    fun toListItems(data: ValdaLorResponse, otherCurationMapper: ((data: Any) -> List<UniversalRvData>?)?): List<UniversalRvData> =
        SnippetRvCurator.curateSnippets(data.results, otherCurationMapper = otherCurationMapper)
}
