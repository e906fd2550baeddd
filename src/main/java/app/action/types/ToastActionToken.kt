/*
 * Captures ToastActionData for Gson; resolveType returns it for show_toast.
 */
package app.action.types

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.data.action.ToastActionData

class ToastActionToken : TypeToken<ToastActionData?>()
