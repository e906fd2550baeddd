/*
 * Gson type token that carries VideoTextSnippetDataType3 as a runtime type for parsing.
 */
package com.library.zomato.ordering.crystalrevolution.util

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.videoSnippets.VideoTextSnippetDataType3

class VideoTextSnippetDataType3Token : TypeToken<VideoTextSnippetDataType3>()
