package app.ui.snippet.json.sections

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.data.video.timeDependant.MediaSectionTitleDescriptionButtonModel

/** Token for [MediaSectionTitleDescriptionButtonModel]. */
class MediaSectionTitleDescriptionButtonToken :
  TypeToken<MediaSectionTitleDescriptionButtonModel>()
