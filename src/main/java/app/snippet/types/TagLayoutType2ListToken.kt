/*
 * Subclassing TypeToken keeps SnippetItemListResponse<TagLayoutItemDataType2> as a full Type, so
 * its element type survives erasure.
 */
package app.snippet.types

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type2.TagLayoutItemDataType2
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse

class TagLayoutType2ListToken : TypeToken<SnippetItemListResponse<TagLayoutItemDataType2>>()
