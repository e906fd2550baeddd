/*
 * Gson TypeToken subclass that keeps TextFieldData as a full runtime type.
 */
package app.snippet.types

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.data.textfield.TextFieldData

class TextFieldDataToken : TypeToken<TextFieldData>()
