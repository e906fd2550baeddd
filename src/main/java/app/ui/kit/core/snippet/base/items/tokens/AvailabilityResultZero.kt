package app.ui.kit.core.snippet.base.items.tokens

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.data.text.TextData

/**
 * Gives Gson the type of a timeline item of type "title": its payload is a text.
 */
class AvailabilityResultZero : TypeToken<TextData>()
