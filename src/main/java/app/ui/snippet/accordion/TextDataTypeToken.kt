/*
 * A Gson TypeToken subclass that captures TextData as a reflective Type.
 */
package app.ui.snippet.accordion

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.data.text.TextData

class TextDataTypeToken : TypeToken<TextData>()
