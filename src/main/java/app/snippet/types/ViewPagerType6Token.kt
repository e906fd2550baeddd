/*
 * Gson TypeToken subclass that keeps ViewPagerSnippetType6Data as a full runtime type.
 */
package app.snippet.types

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.viewpager.type6.ViewPagerSnippetType6Data

class ViewPagerType6Token : TypeToken<ViewPagerSnippetType6Data>()
