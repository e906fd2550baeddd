/*
 * Captures the full generic type of a nullable SnippetItemListResponse of
 * ImageTextSnippetDataType13 items, so Gson can parse it despite erasure.
 */
package app.reviews.model

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.imagetext.type13.ImageTextSnippetDataType13
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse

class ImageTextType13ListTypeToken : TypeToken<SnippetItemListResponse<ImageTextSnippetDataType13>?>()
