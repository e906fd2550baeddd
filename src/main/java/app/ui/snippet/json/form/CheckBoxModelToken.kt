/*
 * Gson type token whose subclass keeps CheckBoxModel as its type at runtime.
 */
package app.ui.snippet.json.form

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.checkbox.type1.CheckBoxModel

class CheckBoxModelToken : TypeToken<CheckBoxModel>()
