/*
 * Captures SnippetItemListResponse<ImageTextSnippetDataType3> as a full generic type, so
 * image_text_snippet_type_3 payloads parse into ImageTextSnippetDataType3 items.
 */
package com.library.zomato.ordering.crystalrevolution.util

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.imagetext.type3.ImageTextSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse

class ImageTextType3ListToken : TypeToken<SnippetItemListResponse<ImageTextSnippetDataType3>>()
