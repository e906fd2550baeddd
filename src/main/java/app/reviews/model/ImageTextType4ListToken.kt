/*
 * Subclasses TypeToken so Gson keeps the full generic type
 * SnippetItemListResponse<ImageTextSnippetDataType4> despite erasure.
 */
package app.reviews.model

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.imagetext.type4.ImageTextSnippetDataType4
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse

class ImageTextType4ListToken : TypeToken<SnippetItemListResponse<ImageTextSnippetDataType4>>()
