/*
 * Subclassing TypeToken gives Gson SnippetConfigSeparator as a reflected Type object.
 */
package app.snippet.types

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.snippets.SnippetConfigSeparator

class SnippetConfigSeparatorToken : TypeToken<SnippetConfigSeparator>()
