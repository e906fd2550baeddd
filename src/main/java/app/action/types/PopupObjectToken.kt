/*
 * Captures PopupObject for Gson; resolveType returns it for show_generic_popup_item.
 */
package app.action.types

import com.google.gson.reflect.TypeToken
import com.library.zomato.ordering.data.PopupObject

class PopupObjectToken : TypeToken<PopupObject?>()
