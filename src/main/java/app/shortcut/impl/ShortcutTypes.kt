/*
 * Holds the Gson list Type the controller uses to save and parse models.
 */
package app.shortcut.impl

import app.shortcut.ShortcutModel
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

object ShortcutTypes {
    /**
     * the Type of [List<ShortcutModel>]
     */
    val listType: Type = object : TypeToken<List<ShortcutModel?>?>() {}.type

}
