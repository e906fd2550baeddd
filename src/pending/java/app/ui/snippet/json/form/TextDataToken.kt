package app.ui.snippet.json.form

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.data.text.TextData

/**
 * The type a form field of type "label" parses into.
 */
class TextDataToken : TypeToken<TextData>()
