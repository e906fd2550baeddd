package app.action.types

import com.google.gson.reflect.TypeToken
import com.library.zomato.ordering.menucart.categorySwitcher.OpenCategorySwitcherMenuPage

/**
 * Subclassing TypeToken keeps the generic argument at runtime, so Gson can deserialize
 * OpenCategorySwitcherMenuPage.
 */
class OpenCategorySwitcherMenuPageToken : TypeToken<OpenCategorySwitcherMenuPage?>()
