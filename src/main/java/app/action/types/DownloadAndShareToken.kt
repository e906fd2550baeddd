/*
 * Captures DownloadFileAndShareActionData for Gson; resolveType returns it for download_and_share.
 */
package app.action.types

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.data.action.DownloadFileAndShareActionData

class DownloadAndShareToken : TypeToken<DownloadFileAndShareActionData?>()
