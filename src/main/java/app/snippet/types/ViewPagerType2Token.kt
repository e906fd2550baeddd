/*
 * Gson TypeToken subclass that keeps ViewPagerSnippetType2Data as a full runtime type.
 */
package app.snippet.types

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.viewpager.type2.ViewPagerSnippetType2Data

class ViewPagerType2Token : TypeToken<ViewPagerSnippetType2Data>()
