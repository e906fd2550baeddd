/*
 * Gson TypeToken subclass that keeps the generic type
 * SnippetItemListResponse<ImageTextSnippetDataType1> at runtime, past type erasure.
 */
package app.snippet.types

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.imagetext.type1.ImageTextSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse

class ImageTextType1ListToken :
    TypeToken<SnippetItemListResponse<ImageTextSnippetDataType1>>()
