/*
 * Subclassing TypeToken keeps RateDishAction available at runtime for Gson to deserialize.
 */
package app.action.types

import com.google.gson.reflect.TypeToken
import com.library.zomato.ordering.crystalrevolution.data.interactions.RateDishAction

class RateDishActionToken : TypeToken<RateDishAction>()
