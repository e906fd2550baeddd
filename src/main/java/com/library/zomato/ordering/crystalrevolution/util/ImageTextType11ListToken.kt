/*
 * Captures SnippetItemListResponse<ImageTextSnippetDataType11> as a full generic type, so
 * image_text_snippet_type_11 payloads parse into ImageTextSnippetDataType11 items.
 */
package com.library.zomato.ordering.crystalrevolution.util

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.imagetext.type11.ImageTextSnippetDataType11
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse

class ImageTextType11ListToken : TypeToken<SnippetItemListResponse<ImageTextSnippetDataType11>>()
