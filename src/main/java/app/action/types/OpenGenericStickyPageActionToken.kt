/*
 * Subclassing TypeToken keeps OpenGenericStickyPageAction available at runtime for Gson to
 * deserialize.
 */
package app.action.types

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.data.action.OpenGenericStickyPageAction

class OpenGenericStickyPageActionToken : TypeToken<OpenGenericStickyPageAction>() {}
