/*
 * Gson TypeToken that keeps SnippetItemListResponse<ImageTextSnippetDataType11>, generic argument
 * included, available at runtime for deserialization.
 */
package app.snippet.types

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.imagetext.type11.ImageTextSnippetDataType11
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse

class ImageTextType11ListType : TypeToken<SnippetItemListResponse<ImageTextSnippetDataType11>>()
