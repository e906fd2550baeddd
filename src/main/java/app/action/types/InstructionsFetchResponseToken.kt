package app.action.types

import com.google.gson.reflect.TypeToken
import com.library.zomato.ordering.instructions.data.InstructionsFetchResponse

/**
 * Subclassing TypeToken keeps the generic argument at runtime, so Gson can deserialize
 * InstructionsFetchResponse.
 */
class InstructionsFetchResponseToken : TypeToken<InstructionsFetchResponse?>()
