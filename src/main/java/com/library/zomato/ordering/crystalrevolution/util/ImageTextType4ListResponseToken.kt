/*
 * Gson type token capturing SnippetItemListResponse of ImageTextSnippetDataType4, so the element
 * type survives erasure during deserialization.
 */
package com.library.zomato.ordering.crystalrevolution.util

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.imagetext.type4.ImageTextSnippetDataType4
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse

class ImageTextType4ListResponseToken : TypeToken<SnippetItemListResponse<ImageTextSnippetDataType4>>()
