/*
 * Subclasses Gson's TypeToken so the ButtonData type can be passed where a Type is needed.
 */
package app.ui.snippet.accordion

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.data.button.ButtonData

class ButtonDataTypeToken : TypeToken<ButtonData>()
