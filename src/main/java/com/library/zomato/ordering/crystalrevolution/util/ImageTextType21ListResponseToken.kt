/*
 * Gson type token capturing SnippetItemListResponse of ImageTextSnippetDataType21, so the element
 * type survives erasure during deserialization.
 */
package com.library.zomato.ordering.crystalrevolution.util

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.imagetext.type21.ImageTextSnippetDataType21
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse

class ImageTextType21ListResponseToken : TypeToken<SnippetItemListResponse<ImageTextSnippetDataType21>>()
