package app.action.types

import com.google.gson.reflect.TypeToken

/**
 * Any is the payload type of open_offer_wall, so Gson decodes to maps and lists only.
 */
class ObjectTypeToken : TypeToken<Any?>()
