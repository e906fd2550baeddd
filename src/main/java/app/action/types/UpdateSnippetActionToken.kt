/*
 * Captures UpdateSnippetActionData for Gson; resolveType returns it for update_snippet.
 */
package app.action.types

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.data.action.UpdateSnippetActionData

class UpdateSnippetActionToken : TypeToken<UpdateSnippetActionData?>()
