/*
 * Captures GenericDialogData for Gson; resolveType returns it for show_snippet_popup.
 */
package app.action.types

import com.google.gson.reflect.TypeToken
import com.library.zomato.ordering.data.GenericDialogData

class GenericDialogToken : TypeToken<GenericDialogData?>()
