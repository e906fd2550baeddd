/*
 * Gson type token capturing SnippetItemListResponse of ImageTextSnippetDataType31, so the element
 * type survives erasure during deserialization.
 */
package com.library.zomato.ordering.crystalrevolution.util

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.imagetext.type31.ImageTextSnippetDataType31
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse

class ImageTextType31ListResponseToken : TypeToken<SnippetItemListResponse<ImageTextSnippetDataType31>>()
