/*
 * Subclassing TypeToken keeps SingleServeCartDataModel available at runtime for Gson to
 * deserialize.
 */
package app.action.types

import com.google.gson.reflect.TypeToken
import com.library.zomato.ordering.home.data.SingleServeCartDataModel

class SingleServeCartDataModelToken : TypeToken<SingleServeCartDataModel>()
