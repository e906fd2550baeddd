/*
 * Gson type for image_text_snippet_type_20 payloads, parsed as one ImageTextSnippetDataType20 with
 * no SnippetItemListResponse wrapper.
 */
package com.library.zomato.ordering.crystalrevolution.util

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.imagetext.type20.ImageTextSnippetDataType20

class ImageTextType20Token : TypeToken<ImageTextSnippetDataType20>()
