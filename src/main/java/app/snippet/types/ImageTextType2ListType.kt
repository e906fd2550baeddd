/*
 * Gson TypeToken that keeps SnippetItemListResponse<ImageTextSnippetDataType2>, generic argument
 * included, available at runtime for deserialization.
 */
package app.snippet.types

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.imagetext.type2.ImageTextSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse

class ImageTextType2ListType : TypeToken<SnippetItemListResponse<ImageTextSnippetDataType2>>()
