package app.action.types

import com.google.gson.reflect.TypeToken
import com.library.zomato.ordering.referralScratchCard.ScratchCardDetailData

/**
 * Subclassing TypeToken keeps the generic argument at runtime, so Gson can deserialize
 * ScratchCardDetailData.
 */
class ScratchCardDetailDataToken : TypeToken<ScratchCardDetailData?>()
