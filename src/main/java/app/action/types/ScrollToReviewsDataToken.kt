/*
 * Subclassing TypeToken keeps ScrollToReviewsData available at runtime for Gson to deserialize.
 */
package app.action.types

import com.google.gson.reflect.TypeToken
import com.library.zomato.ordering.data.ScrollToReviewsData

class ScrollToReviewsDataToken : TypeToken<ScrollToReviewsData>()
