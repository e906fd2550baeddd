/*
 * Groups an optional header, an optional list of rows and an optional bottom button for one list
 * screen.
 */
package restaurant.knowmore

import com.zomato.ui.lib.data.button.ButtonData
import com.zomato.ui.lib.snippets.SnippetResponseData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

data class RestaurantKnowMoreListDisplayData(
    val header: SnippetResponseData? = null,
    val list: List<UniversalRvData>? = null,
    val bottomButton: ButtonData? = null,
)
