package app.action.types

import com.google.gson.reflect.TypeToken

/**
 * Any is the payload type of remove_cart_promo, so Gson decodes to maps and lists only.
 */
class ObjectTypeAltToken : TypeToken<Any?>()
