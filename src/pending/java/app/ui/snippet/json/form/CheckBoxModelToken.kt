package app.ui.snippet.json.form

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.checkbox.type1.CheckBoxModel

/**
 * The type a form field of type "checkbox" parses into.
 */
class CheckBoxModelToken : TypeToken<CheckBoxModel>()
