package app.ui.snippet.json.media

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.data.video.NetworkVideoData

/** Token for [NetworkVideoData]. */
class NetworkVideoDataToken : TypeToken<NetworkVideoData>()
