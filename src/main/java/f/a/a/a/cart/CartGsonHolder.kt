package f.a.a.a.cart

import app.network.BaseGsonParser
import com.google.gson.Gson

class CartGsonHolder {
    /**
     * Holds the shared Gson instance from BaseGsonParser.
     */
    val gson: Gson = BaseGsonParser.getGson()
}
