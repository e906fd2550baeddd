/*
 * Gson type token capturing SnippetItemListResponse of ImageTextSnippetDataType30, so the element
 * type survives erasure during deserialization.
 */
package com.library.zomato.ordering.crystalrevolution.util

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.imagetext.type30.ImageTextSnippetDataType30
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse

class ImageTextType30ListResponseToken : TypeToken<SnippetItemListResponse<ImageTextSnippetDataType30>>()
