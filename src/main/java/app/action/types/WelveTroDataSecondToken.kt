package app.action.types

import com.google.gson.reflect.TypeToken
import com.library.zomato.ordering.data.WelveTroData

/**
 * A second token for WelveTroData; it resolves to the same type as
 * WelveTroDataToken.
 */
class WelveTroDataSecondToken : TypeToken<WelveTroData>() {}
