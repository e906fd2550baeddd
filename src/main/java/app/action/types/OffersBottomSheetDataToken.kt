/*
 * Subclassing TypeToken keeps OffersBottomSheetData available at runtime for Gson to deserialize.
 */
package app.action.types

import com.google.gson.reflect.TypeToken
import com.library.zomato.ordering.data.OffersBottomSheetData

class OffersBottomSheetDataToken : TypeToken<OffersBottomSheetData>()
