/*
 * Subclassing TypeToken keeps LimitDataWithId's full type available to Gson at runtime.
 */
package app.menucart.models

import com.google.gson.reflect.TypeToken
import com.library.zomato.ordering.menucart.models.LimitDataWithId

class LimitDataWithIdTypeToken : TypeToken<LimitDataWithId>()
