/*
 * Gson TypeToken subclass that keeps VideoTextSnippetDataType3 as a full runtime type.
 */
package app.snippet.types

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.videoSnippets.VideoTextSnippetDataType3

class VideoTextType3Token : TypeToken<VideoTextSnippetDataType3>()
