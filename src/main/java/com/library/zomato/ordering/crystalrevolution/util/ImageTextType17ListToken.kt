/*
 * Captures SnippetItemListResponse<ImageTextSnippetDataType17> as a full generic type, so
 * image_text_snippet_type_17 payloads parse into ImageTextSnippetDataType17 items.
 */
package com.library.zomato.ordering.crystalrevolution.util

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.imagetext.type17.ImageTextSnippetDataType17
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse

class ImageTextType17ListToken : TypeToken<SnippetItemListResponse<ImageTextSnippetDataType17>>()
