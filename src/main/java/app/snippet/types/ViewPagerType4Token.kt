/*
 * Subclassing TypeToken gives Gson ViewPagerSnippetType4Data as a reflected Type object.
 */
package app.snippet.types

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.viewpager.type4.ViewPagerSnippetType4Data

class ViewPagerType4Token : TypeToken<ViewPagerSnippetType4Data>()
