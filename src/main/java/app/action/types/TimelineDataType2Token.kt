package app.action.types

import com.google.gson.reflect.TypeToken
import com.library.zomato.ordering.crystalrevolutionNew.snippets.refund_v2.TimelineDataType2

/**
 * Subclassing TypeToken keeps the generic argument at runtime, so Gson can deserialize
 * TimelineDataType2.
 */
class TimelineDataType2Token : TypeToken<TimelineDataType2?>()
