package app.action.types

import com.google.gson.reflect.TypeToken
import com.library.zomato.ordering.crystalrevolution.data.InstructionsDataWrapper

/**
 * Subclassing TypeToken keeps the generic argument at runtime, so Gson can deserialize
 * InstructionsDataWrapper.
 */
class InstructionsDataWrapperToken : TypeToken<InstructionsDataWrapper?>()
