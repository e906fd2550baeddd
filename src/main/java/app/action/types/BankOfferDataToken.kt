/*
 * Subclassing TypeToken keeps BankOfferData available at runtime for Gson to deserialize.
 */
package app.action.types

import com.google.gson.reflect.TypeToken
import com.library.zomato.ordering.home.data.BankOfferData

class BankOfferDataToken : TypeToken<BankOfferData>()
