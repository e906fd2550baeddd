/*
 * Captures SnippetItemListResponse<ImageTextSnippetDataType13> as a full generic type, so
 * image_text_snippet_type_13 payloads parse into ImageTextSnippetDataType13 items.
 */
package com.library.zomato.ordering.crystalrevolution.util

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.imagetext.type13.ImageTextSnippetDataType13
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse

class ImageTextType13ListToken : TypeToken<SnippetItemListResponse<ImageTextSnippetDataType13>>()
