/*
 * Exposes BaseGsonParser's Gson as a Java field, fetched at construction.
 */
package f.a.a.a.cart

import app.network.BaseGsonParser
import com.google.gson.Gson

class CartGsonHolder {
    @JvmField
    val gson: Gson = BaseGsonParser.getGson()
}
