/*
 * Gson TypeToken subclass that keeps ViewPagerSnippetType3Data available as a runtime type for
 * parsing.
 */
package app.snippet.types

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.viewpager.type3.ViewPagerSnippetType3Data

class ViewPagerType3TypeToken : TypeToken<ViewPagerSnippetType3Data>()
