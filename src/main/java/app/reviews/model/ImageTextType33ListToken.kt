/*
 * Subclasses TypeToken so Gson keeps the full generic type
 * SnippetItemListResponse<ImageTextSnippetDataType33> despite erasure.
 */
package app.reviews.model

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.imagetext.type33.ImageTextSnippetDataType33
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse

class ImageTextType33ListToken :
    TypeToken<SnippetItemListResponse<ImageTextSnippetDataType33>>()
