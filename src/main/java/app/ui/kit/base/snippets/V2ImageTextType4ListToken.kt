package app.ui.kit.base.snippets

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type4.V2ImageTextSnippetDataType4
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse

/**
 * Gives Gson the type of v2 image-text type 4 data: a list of V2ImageTextSnippetDataType4 items.
 */
class V2ImageTextType4ListToken : TypeToken<SnippetItemListResponse<V2ImageTextSnippetDataType4>>()
