/*
 * Gson type token that carries ViewPagerSnippetType6Data as a runtime type for parsing.
 */
package com.library.zomato.ordering.crystalrevolution.util

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.viewpager.type6.ViewPagerSnippetType6Data

class ViewPagerSnippetType6DataToken : TypeToken<ViewPagerSnippetType6Data>()
