/*
 * Subclassing TypeToken keeps NextPageActionSheetData available at runtime for Gson to
 * deserialize.
 */
package app.action.types

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.data.action.NextPageActionSheetData

class NextPageActionSheetDataToken : TypeToken<NextPageActionSheetData>()
