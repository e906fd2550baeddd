/*
 * Captures RatingPopupData for Gson; resolveType returns it for ratings_popup.
 */
package app.action.types

import com.google.gson.reflect.TypeToken
import com.zomato.library.garsario.model.RatingPopupData

class RatingPopupToken : TypeToken<RatingPopupData?>()
