/*
 * Captures SnippetItemListResponse<ImageTextSnippetDataType12> as a full generic type, so
 * image_text_snippet_type_12 payloads parse into ImageTextSnippetDataType12 items.
 */
package com.library.zomato.ordering.crystalrevolution.util

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.imagetext.type12.ImageTextSnippetDataType12
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse

class ImageTextType12ListToken : TypeToken<SnippetItemListResponse<ImageTextSnippetDataType12>>()
