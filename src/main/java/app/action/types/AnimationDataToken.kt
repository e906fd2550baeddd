package app.action.types

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.data.image.AnimationData

/**
 * Subclassing TypeToken keeps the generic argument at runtime, so Gson can deserialize
 * AnimationData.
 */
class AnimationDataToken : TypeToken<AnimationData?>()
