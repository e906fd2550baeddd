package app.ui.snippet.json.form

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.data.textfield.TextFieldData

/**
 * The type a form field of type "textfield" parses into.
 */
class TextFieldDataToken : TypeToken<TextFieldData>()
