/*
 * Captures OpenTabActionData for Gson; resolveType returns it for open_tab.
 */
package app.action.types

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.data.action.OpenTabActionData

class OpenTabToken : TypeToken<OpenTabActionData?>()
