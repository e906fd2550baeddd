/*
 * Gson type token that carries VideoTextSnippetDataType2 as a runtime type for parsing.
 */
package com.library.zomato.ordering.crystalrevolution.util

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.videoSnippets.VideoTextSnippetDataType2

class VideoTextSnippetDataType2Token : TypeToken<VideoTextSnippetDataType2>()
