/*
 * Subclassing TypeToken keeps DessertSuperAddOnData available at runtime for Gson to deserialize.
 */
package app.action.types

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.data.action.DessertSuperAddOnData

class DessertSuperAddOnDataToken : TypeToken<DessertSuperAddOnData>()
