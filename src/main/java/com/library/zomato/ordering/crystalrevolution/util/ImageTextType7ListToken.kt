/*
 * Captures SnippetItemListResponse<ImageTextSnippetDataType7> as a full generic type, so
 * image_text_snippet_type_7 payloads parse into ImageTextSnippetDataType7 items.
 */
package com.library.zomato.ordering.crystalrevolution.util

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.imagetext.type7.ImageTextSnippetDataType7
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse

class ImageTextType7ListToken : TypeToken<SnippetItemListResponse<ImageTextSnippetDataType7>>()
