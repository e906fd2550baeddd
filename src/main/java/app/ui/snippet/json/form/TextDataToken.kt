/*
 * Gson type token that carries TextData as the type to parse.
 */
package app.ui.snippet.json.form

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.data.text.TextData

class TextDataToken : TypeToken<TextData>()
