/*
 * Gson type token capturing SnippetItemListResponse of ImageTextSnippetDataType24, so the element
 * type survives erasure during deserialization.
 */
package com.library.zomato.ordering.crystalrevolution.util

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.imagetext.type24.ImageTextSnippetDataType24
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse

class ImageTextType24ListResponseToken : TypeToken<SnippetItemListResponse<ImageTextSnippetDataType24>>()
