/*
 * Captures ORPRefreshPageData for Gson; resolveType returns it for the orp key.
 */
package app.action.types

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.data.action.ORPRefreshPageData

class OrpRefreshPageToken : TypeToken<ORPRefreshPageData?>()
