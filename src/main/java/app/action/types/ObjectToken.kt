/*
 * Captures plain Object for Gson; resolveType returns it for save_quick_links.
 */
package app.action.types

import com.google.gson.reflect.TypeToken

class ObjectToken : TypeToken<Any?>()
