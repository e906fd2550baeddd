/*
 * Gson TypeToken subclass that keeps VideoTextSnippetDataType2 as a full runtime type.
 */
package app.snippet.types

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.videoSnippets.VideoTextSnippetDataType2

class VideoTextType2Token : TypeToken<VideoTextSnippetDataType2>()
