/*
 * Subclassing TypeToken keeps InputBottomSheetData available at runtime for Gson to deserialize.
 */
package app.action.types

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.data.action.InputBottomSheetData

class InputBottomSheetDataToken : TypeToken<InputBottomSheetData>()
