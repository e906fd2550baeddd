/*
 * Captures SnippetItemListResponse<ImageTextSnippetDataType5> as a full generic type, so
 * image_text_snippet_type_5 payloads parse into ImageTextSnippetDataType5 items.
 */
package com.library.zomato.ordering.crystalrevolution.util

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.imagetext.type5.ImageTextSnippetDataType5
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse

class ImageTextType5ListToken : TypeToken<SnippetItemListResponse<ImageTextSnippetDataType5>>()
