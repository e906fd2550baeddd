/*
 * Gson type token that carries TextFieldData as the target type.
 */
package app.ui.snippet.json.form

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.data.textfield.TextFieldData

class TextFieldDataToken : TypeToken<TextFieldData>()
