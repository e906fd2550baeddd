/*
 * Gson TypeToken subclass that keeps TabSnippetType3Data available as a runtime type for parsing.
 */
package app.snippet.types

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type3.TabSnippetType3Data

class TabType3TypeToken : TypeToken<TabSnippetType3Data>()
