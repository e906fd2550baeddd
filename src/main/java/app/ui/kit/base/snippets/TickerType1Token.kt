package app.ui.kit.base.snippets

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse
import com.zomato.ui.lib.organisms.snippets.rescards.ResBottomContainer

/**
 * Gives Gson the type of ticker type 1 data: a snippet item list whose items are the bottom
 * containers that the list curators show as a ticker.
 */
class TickerType1Token : TypeToken<SnippetItemListResponse<ResBottomContainer>>()
