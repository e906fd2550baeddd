/*
 * Subclassing TypeToken keeps SnippetItemListResponse<ResBottomContainer> as a full Type, so
 * ResBottomContainer survives erasure.
 */
package app.snippet.types

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse
import com.zomato.ui.lib.organisms.snippets.rescards.ResBottomContainer

class ResBottomContainerListToken : TypeToken<SnippetItemListResponse<ResBottomContainer>>()
