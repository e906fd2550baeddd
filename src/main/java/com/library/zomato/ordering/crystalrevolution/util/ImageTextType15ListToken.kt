/*
 * Captures SnippetItemListResponse<ImageTextSnippetDataType15> as a full generic type, so
 * image_text_snippet_type_15 payloads parse into ImageTextSnippetDataType15 items.
 */
package com.library.zomato.ordering.crystalrevolution.util

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.imagetext.type15.ImageTextSnippetDataType15
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse

class ImageTextType15ListToken : TypeToken<SnippetItemListResponse<ImageTextSnippetDataType15>>()
