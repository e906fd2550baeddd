/*
 * Gson TypeToken subclass that keeps the generic type
 * SnippetItemListResponse<ImageTextSnippetDataType26> at runtime, past type erasure.
 */
package app.snippet.types

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.imagetext.type26.ImageTextSnippetDataType26
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse

class ImageTextType26ListToken :
    TypeToken<SnippetItemListResponse<ImageTextSnippetDataType26>>()
