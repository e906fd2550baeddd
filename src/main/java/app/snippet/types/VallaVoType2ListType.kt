/*
 * Gson TypeToken that keeps SnippetItemListResponse<VallaVoType2>, generic argument included,
 * available at runtime for deserialization.
 */
package app.snippet.types

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type30.VallaVoType2
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse

class VallaVoType2ListType : TypeToken<SnippetItemListResponse<VallaVoType2>>()
