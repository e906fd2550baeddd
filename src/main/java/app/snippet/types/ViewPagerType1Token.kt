/*
 * Gson TypeToken subclass that keeps ViewPagerSnippetType1Data as a full runtime type.
 */
package app.snippet.types

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.viewpager.type1.ViewPagerSnippetType1Data

class ViewPagerType1Token : TypeToken<ViewPagerSnippetType1Data>()
