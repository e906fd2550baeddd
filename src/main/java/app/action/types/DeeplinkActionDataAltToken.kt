package app.action.types

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.data.action.DeeplinkActionData

/**
 * A second token for DeeplinkActionData; it resolves to the same type as DeeplinkActionDataToken.
 */
class DeeplinkActionDataAltToken : TypeToken<DeeplinkActionData?>()
