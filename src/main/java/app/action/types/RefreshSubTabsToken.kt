/*
 * Captures RefreshSubTabsData for Gson; resolveType returns it for refresh_sub_tabs.
 */
package app.action.types

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.data.action.RefreshSubTabsData

class RefreshSubTabsToken : TypeToken<RefreshSubTabsData?>()
