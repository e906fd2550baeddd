/*
 * Subclassing TypeToken keeps SnippetItemListResponse<TagLayoutItemDataType1> as a full Type, so
 * its element type survives erasure.
 */
package app.snippet.types

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type1.TagLayoutItemDataType1
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse

class TagLayoutType1ListToken : TypeToken<SnippetItemListResponse<TagLayoutItemDataType1>>()
