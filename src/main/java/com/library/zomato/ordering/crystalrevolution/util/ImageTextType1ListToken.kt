/*
 * Captures SnippetItemListResponse<ImageTextSnippetDataType1> as a full generic type, so
 * image_text_snippet_type_1 payloads parse into ImageTextSnippetDataType1 items.
 */
package com.library.zomato.ordering.crystalrevolution.util

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.imagetext.type1.ImageTextSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse

class ImageTextType1ListToken : TypeToken<SnippetItemListResponse<ImageTextSnippetDataType1>>()
