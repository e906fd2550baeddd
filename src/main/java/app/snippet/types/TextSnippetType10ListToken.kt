/*
 * Gson TypeToken subclass that keeps the generic type
 * SnippetItemListResponse<TextSnippetType10Data> at runtime, past type erasure.
 */
package app.snippet.types

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse
import com.zomato.ui.lib.organisms.snippets.textsnippet.type6.TextSnippetType10Data

class TextSnippetType10ListToken :
    TypeToken<SnippetItemListResponse<TextSnippetType10Data>>()
