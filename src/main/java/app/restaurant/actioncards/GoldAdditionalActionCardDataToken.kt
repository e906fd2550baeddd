/*
 * Subclasses Gson's TypeToken so GoldAdditionalActionCardData can be named as a runtime type.
 */
package app.restaurant.actioncards

import com.google.gson.reflect.TypeToken

class GoldAdditionalActionCardDataToken :
    TypeToken<GoldAdditionalActionCardData>()
