/*
 * Gson TypeToken subclass that keeps VideoTextSnippetDataType1 as a full runtime type.
 */
package app.snippet.types

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.videoSnippets.VideoTextSnippetDataType1

class VideoTextType1Token : TypeToken<VideoTextSnippetDataType1>()
