/*
 * Subclasses TypeToken so Gson keeps the full generic type
 * SnippetItemListResponse<ImageTextSnippetDataType3> despite erasure.
 */
package app.reviews.model

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.imagetext.type3.ImageTextSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse

class ImageTextType3ListToken : TypeToken<SnippetItemListResponse<ImageTextSnippetDataType3>>()
