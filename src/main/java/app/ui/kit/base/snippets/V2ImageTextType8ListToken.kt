package app.ui.kit.base.snippets

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type8.V2ImageTextSnippetDataType8
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse

/**
 * Gives Gson the type of v2 image-text type 8 data: a list of V2ImageTextSnippetDataType8 items.
 */
class V2ImageTextType8ListToken : TypeToken<SnippetItemListResponse<V2ImageTextSnippetDataType8>>()
