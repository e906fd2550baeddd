/*
 * Gson type token capturing SnippetItemListResponse of ImageTextSnippetDataType25, so the element
 * type survives erasure during deserialization.
 */
package com.library.zomato.ordering.crystalrevolution.util

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.imagetext.type25.ImageTextSnippetDataType25
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse

class ImageTextType25ListResponseToken : TypeToken<SnippetItemListResponse<ImageTextSnippetDataType25>>()
