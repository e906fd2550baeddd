package app.action.types

import com.google.gson.reflect.TypeToken
import com.library.zomato.ordering.crystalrevolution.data.interactions.DeliveryInstructionAction

/**
 * A second token for DeliveryInstructionAction; it resolves to the same type as DeliveryInstructionActionToken.
 */
class DeliveryInstructionActionSecondToken : TypeToken<DeliveryInstructionAction?>()
