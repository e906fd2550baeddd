package app.action.types

import com.google.gson.reflect.TypeToken
import com.library.zomato.ordering.crystalrevolution.data.interactions.DeliveryInstructionAction

/**
 * Subclassing TypeToken keeps the generic argument at runtime, so Gson can deserialize
 * DeliveryInstructionAction.
 */
class DeliveryInstructionActionToken : TypeToken<DeliveryInstructionAction?>()
