/*
 * Subclassing TypeToken keeps ActionSnippetType1Data's type at runtime for Gson parsing.
 */
package user.profile.model.json

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.utils.rv.data.ActionSnippetType1Data

class ActionSnippetType1Token: TypeToken<ActionSnippetType1Data>()
