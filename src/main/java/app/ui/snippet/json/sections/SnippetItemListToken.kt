package app.ui.snippet.json.sections

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.imagetext.type10.ImageTextSnippetDataType10
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse

/** Token for [SnippetItemListResponse] of [ImageTextSnippetDataType10]. */
class SnippetItemListToken : TypeToken<SnippetItemListResponse<ImageTextSnippetDataType10>>()
