/*
 * Gson TypeToken subclass that keeps the type SnippetItemListResponse<MediaSnippetType1Data> at
 * runtime, past erasure.
 */
package app.snippet.types

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.media.MediaSnippetType1Data
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse

class MediaType1ListToken :
    TypeToken<SnippetItemListResponse<MediaSnippetType1Data>>()
