/*
 * Subclasses Gson's TypeToken so ZPayAdditionalActionCardData can be named as a runtime type.
 */
package app.restaurant.actioncards

import com.google.gson.reflect.TypeToken

class ZPayAdditionalActionCardDataToken :
    TypeToken<ZPayAdditionalActionCardData>()
