/*
 * Subclassing TypeToken keeps ToastType2ActionData available at runtime for Gson to deserialize.
 */
package app.action.types

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.data.ToastType2ActionData

class ToastType2ActionDataToken : TypeToken<ToastType2ActionData>()
