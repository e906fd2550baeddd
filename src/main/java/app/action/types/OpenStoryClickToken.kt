/*
 * Captures OpenStoryClickActionData for Gson; resolveType returns it for open_story_collection.
 */
package app.action.types

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.data.OpenStoryClickActionData

class OpenStoryClickToken : TypeToken<OpenStoryClickActionData?>()
