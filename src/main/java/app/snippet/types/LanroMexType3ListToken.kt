/*
 * Subclassing TypeToken keeps SnippetItemListResponse<LanroMexSnippetDataType3> as a full Type, so
 * its element type survives erasure.
 */
package app.snippet.types

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse
import com.zomato.ui.lib.organisms.snippets.lanromex.type3.LanroMexSnippetDataType3

class LanroMexType3ListToken : TypeToken<SnippetItemListResponse<LanroMexSnippetDataType3>>()
