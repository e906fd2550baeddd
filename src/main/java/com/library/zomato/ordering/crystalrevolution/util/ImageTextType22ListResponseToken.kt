/*
 * Gson type token capturing SnippetItemListResponse of ImageTextSnippetDataType22, so the element
 * type survives erasure during deserialization.
 */
package com.library.zomato.ordering.crystalrevolution.util

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.imagetext.type22.ImageTextSnippetDataType22
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse

class ImageTextType22ListResponseToken : TypeToken<SnippetItemListResponse<ImageTextSnippetDataType22>>()
